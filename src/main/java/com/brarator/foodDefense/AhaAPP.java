/*
 * Sets up app-wide state when the process starts. Attaching the base context hands the application
 * to ncy.swq, and onCreate refreshes SIM information through SIMTools and passes the resulting
 * operator value to native code. The static block forces the foodDefense class to load when this
 * class loads. getCurProcessName finds the running process entry whose pid matches this process.
 */
package com.brarator.foodDefense;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import n.zba.fmd.ncy;

public class AhaAPP extends Application {
	/**
	 * Checked by AhaTools.LogD and LogE, so setting this to false silences both.
	 */
	public static boolean isDebug = true;

	// reading the field initialises the foodDefense class early
	static {
		boolean isInBackground = foodDefense.isInBackground;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after the base context is attached and so, under the Application lifecycle, before
		// onCreate.
		ncy.swq(this);
	}
	/**
	 * Returns an empty string when no running-process entry has this pid.
	 */
	String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(foodDefense.TAG, " AhaAPP onCreate");
        // resetSIMInfo must run before the next line reads SIMTools.currentSIMValue;
        // AhaLaunchActivity later reads the same value to choose its target.
        SIMTools.resetSIMInfo(this);
		FoodJni.setIntValueToAppInfo("simOperator",SIMTools.currentSIMValue);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.d(foodDefense.TAG, " AhaAPP onLowMemory");
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.d(foodDefense.TAG, " AhaAPP onTerminate");
	}
}
