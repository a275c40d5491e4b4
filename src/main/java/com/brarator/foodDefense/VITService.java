/*
 * Started service that posts a single reminder notification while the game is in the background.
 * Each start command asks native code how many seconds remain until VIT is full; if none remain
 * and the hour is 12, 18 or 21, it posts a notification that opens foodDefense. The hour and day
 * of the last notice are kept in preferences so each slot notifies at most once a day. The
 * listener methods are empty and exist only so the service can be passed to Cocos2dxHelper.init.
 */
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
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(foodDefense.TAG, "VITService onStartCommand ");
		// When the game is in the foreground nothing is checked, but the service is still kept
		// sticky.
		if(foodDefense.isInBackground){
			long fullInMillis = 0;	
			// The service becomes the helper's context and listener only when no context has been
			// set yet, so an existing one is not replaced.
			if(Cocos2dxHelper.sContext==null){
				Cocos2dxHelper.init(this, this);
			}
			
			Calendar now = Calendar.getInstance();
			int hour = now.get(Calendar.HOUR_OF_DAY);	
			// Day-of-year never exceeds 366, so year*1000 plus day-of-year differs for every day;
			// day 45 of year Y becomes Y*1000+45.
			int day = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
			final String HOUR_KEY = "vit.pause.time";
			final String DAY_KEY = "vit.pause.day";
			SharedPreferences sp = this.getSharedPreferences(SharedPreferencesName,MODE_PRIVATE);
			int savedHour = sp.getInt(HOUR_KEY, -1);
			int savedDay = sp.getInt(DAY_KEY, -1);
			
			fullInMillis = FoodJni.getFullVITNeedTimeInSecond();
			// The multiplication is done on the long, so 90 seconds becomes 90000 ms without int
			// overflow.
			fullInMillis *= 1000;
			Log.d(foodDefense.TAG, " H: " +hour +" saveH:"+ savedHour + " nmms:"+fullInMillis);
			
			// The default of -1 lets the first eligible hour pass. If 12 was stored for today, an
			// 18:00 start still notifies, but a second start during 18:00 finds both values saved
			// and skips.
			if (fullInMillis == 0 && (savedHour != hour || savedDay != day) && (hour ==12||hour== 18 || hour == 21) ){
				SharedPreferences.Editor editor = sp.edit();
				// The hour and the day are stored, so each slot notifies once a day.
				editor.putInt(HOUR_KEY, hour);
				editor.putInt(DAY_KEY, day);
				editor.commit();
				
				NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
				Notification myNote = new Notification(R.drawable.icon, getString(R.string.app_name), System.currentTimeMillis());   
				Intent myIntent =new Intent(this,foodDefense.class);
				PendingIntent theApp = PendingIntent.getActivity(this,100, myIntent,0);
				myNote.setLatestEventInfo(this, getString(R.string.app_name),getString(R.string.vit_full_content),theApp);
				myNote.flags=Notification.FLAG_AUTO_CANCEL;
				// A fixed id of 1 means each new reminder replaces the previous one instead of
				// stacking.
				manager.notify(1, myNote);
			}
		}

		// START_STICKY asks the system to recreate the service after it is killed, so the check
		// runs again.
		return START_STICKY;
	}

	@Override
	public void runOnGLThread(Runnable runnable) {
	}
	@Override
	public void showDialog(String title, String message) {
	}
	@Override
	public void showEditTextDialog(String title, String message, int inputMode,
			int inputFlag, int returnType, int maxLength) {
	}
}
