package com.brarator.foodDefense;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.brarator.adv.ADVTool;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class foodDefense extends Cocos2dxActivity {
	public static final String TAG = "foodDefense";
	// True until the game screen resumes, so a process started only for VITService counts as
	// background.
	public static boolean isInBackground = true;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AhaTools.init(this);
		ResTool.init(this);
		ADVTool.init(this);
		// VITService checks its hour slots on each start, so it is started every hour.
		PendingIntent vit = PendingIntent.getService(this, 0, new Intent(this, VITService.class), 0);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				AlarmManager.INTERVAL_HOUR, vit);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		return new LuaGLSurfaceView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isInBackground = true;
		FoodJni.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isInBackground = false;
		FoodJni.onResume();
	}
}
