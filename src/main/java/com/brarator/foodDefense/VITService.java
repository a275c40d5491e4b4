package com.brarator.foodDefense;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxHelper.Cocos2dxHelperListener;

public class VITService extends Service implements Cocos2dxHelperListener{
	public final static String SharedPreferencesName = "android_vit";
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		Log.d(foodDefense.TAG, "onCreate");

	}

	@Override
	public void onDestroy() {
		Log.d(foodDefense.TAG, "onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d(foodDefense.TAG, "onStart");
	}
	
	/**
	 * Acts only while the game is in the background. It posts one notification per hour slot (12,
	 * 18 or 21) when native code reports zero seconds until energy is full.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(foodDefense.TAG, "VITService onStartCommand ");
		if(foodDefense.isInBackground){
			long nmms = 0;	
			// Initialises Cocos2dxHelper here when nothing has yet, before the native call below.
			if(Cocos2dxHelper.sContext==null){
				Cocos2dxHelper.init(this, this);
			}
			
			Calendar now = Calendar.getInstance();
			int H = now.get(Calendar.HOUR_OF_DAY);	
			int D = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
			final String KEY = "vit.pause.time";
			final String DAY_KEY = "vit.pause.day";
			SharedPreferences sp = this.getSharedPreferences(SharedPreferencesName,MODE_PRIVATE);
			// -1 means no hour has been recorded yet, so the first matching slot always notifies.
			int HS = sp.getInt(KEY, -1);
			int DS = sp.getInt(DAY_KEY, -1);
			
			nmms = FoodJni.getFullVITNeedTimeInSecond();
			// Seconds converted to milliseconds; the value is only compared against zero.
			nmms *= 1000;
			Log.d(foodDefense.TAG, " H: " +H +" saveH:"+ HS + " nmms:"+nmms);
			
			if (nmms == 0 && (HS != H || DS != D) && (H ==12||H== 18 || H == 21) ){
				SharedPreferences.Editor editor = sp.edit();
				// The hour and the day are stored, so each slot notifies once a day.
				editor.putInt(KEY, H);
				editor.putInt(DAY_KEY, D);
				editor.commit();
				
				NotificationManager no = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
				Notification myNote = new Notification(R.drawable.icon, getString(R.string.app_name), System.currentTimeMillis());   
				Intent myIntent =new Intent(this,foodDefense.class);
				PendingIntent theApp = PendingIntent.getActivity(this,100, myIntent,0);
				myNote.setLatestEventInfo(this, getString(R.string.app_name),getString(R.string.vit_full_content),theApp);
				myNote.flags=Notification.FLAG_AUTO_CANCEL;
				no.notify(1, myNote);
			}
		}

		// START_STICKY asks the system to restart the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void runOnGLThread(Runnable arg0) {
	}
	@Override
	public void showDialog(String arg0, String arg1) {
	}
	@Override
	public void showEditTextDialog(String arg0, String arg1, int arg2,
			int arg3, int arg4, int arg5) {
	}
}
