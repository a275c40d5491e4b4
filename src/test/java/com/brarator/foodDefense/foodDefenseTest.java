/*
 * Covers the game activity's lifecycle hooks. After setup its content is a LuaGLSurfaceView and it
 * counts as foreground. Pause and resume flip foodDefense.isInBackground and reach native code
 * through FoodJni, seen through the shadow's paused flag. The tests also check the repeating
 * hourly alarm that onCreate registers for VITService, and that a back key press ends the process.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import gamelib.ShadowFoodJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class foodDefenseTest {
	@Test
	public void gameScreenFollowsPauseAndResumeAndStartsVITServiceHourly() {
		ActivityController<foodDefense> controller = Robolectric.buildActivity(foodDefense.class).setup();
		foodDefense game = controller.get();
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof LuaGLSurfaceView);
		// setup runs through onResume, which clears the flag that starts out true.
		assertFalse(foodDefense.isInBackground);

		controller.pause();
		assertTrue(foodDefense.isInBackground);
		assertTrue(ShadowFoodJni.paused);
		controller.resume();
		assertFalse(foodDefense.isInBackground);
		assertFalse(ShadowFoodJni.paused);

		// The alarm must repeat every hour and hold a service PendingIntent, because an activity
		// or broadcast PendingIntent would not start VITService.
		ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		ShadowPendingIntent operation = shadowOf(alarm.operation);
		assertTrue(operation.isServiceIntent());
		assertEquals(VITService.class.getName(), operation.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void backEndsTheProcess() {
		foodDefense game = Robolectric.buildActivity(foodDefense.class).setup().get();
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Unlike terminalAPPJNI, the kill is checked right after the key press with no wait.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
