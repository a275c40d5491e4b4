/*
 * Starts VITService the way the hourly alarm does and checks when it posts the "energy full"
 * notification. The startAt helper shifts the default time zone so the local hour equals the one
 * requested. It also sets the seconds left until full in the native shadow, clears earlier
 * notifications and runs one service start. A post needs the game in the background, zero seconds
 * left and a slot hour such as 12, 18 or 21. A second start in the same slot posts nothing.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import gamelib.ShadowFoodJni;

import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VITServiceTest {
	private final TimeZone zone = TimeZone.getDefault();
	private final ActivityController<foodDefense> game = Robolectric.buildActivity(foodDefense.class).setup();
	/**
	 * The intent is taken from the alarm that the activity's onCreate scheduled, so the service
	 * starts with exactly what the alarm would deliver.
	 */
	private final Intent alarmIntent = shadowOf(shadowOf(game.get().getSystemService(AlarmManager.class))
			.getNextScheduledAlarm().operation).getSavedIntent();
	private final NotificationManager notifications = game.get().getSystemService(NotificationManager.class);

	@After
	public void restoreZone() {
		// startAt changes the JVM-wide default zone, so it is restored after each test.
		TimeZone.setDefault(zone);
	}

	/** Starts VITService as the alarm does at the given local hour; returns what it posted. */
	private List<Notification> startAt(int hour, int secondsToFull) {
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Offset example: for hour 18 when the UTC hour is 20, (18 - 20 + 24) % 24 = 22 gives
		// GMT+22:00, and 20 + 22 = 42 wraps to 18.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (hour - utcHour + 24) % 24)));
		ShadowFoodJni.fullVITNeedTimeInSecond = secondsToFull;
		notifications.cancelAll();
		Robolectric.buildService(VITService.class, alarmIntent).create().startCommand(0, 1);
		return shadowOf(notifications).getAllNotifications();
	}

	@Test
	public void postsEnergyFullOncePerSlotWhileInBackground() {
		game.pause();
		List<Notification> posted = startAt(18, 0);
		assertEquals(1, posted.size());
		assertEquals("foodDefense", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(game.get().getString(R.string.vit_full_content),
				posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(0, startAt(18, 0).size());
		assertEquals(1, startAt(21, 0).size());
	}

	@Test
	public void postsNothingInForegroundBeforeFullOrOutsideSlots() {
		assertEquals(0, startAt(12, 0).size());
		game.pause();
		assertEquals(0, startAt(12, 60).size());
		assertEquals(0, startAt(13, 0).size());
		// The earlier starts at 12 posted nothing, because the game was in the foreground or
		// energy was not yet full. That slot is still unused, so this start posts.
		assertEquals(1, startAt(12, 0).size());
	}
}
