/*
 * Runs the launcher activity once with SIM value 0 and once with 1. Both times it must start the
 * game activity and finish itself. The intent from the last run then builds the game activity,
 * whose content view must be a LuaGLSurfaceView, and the printed line reports this chain in the
 * test output.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AhaLaunchActivityTest {
	@Test
	public void launcherStartsGameAndFinishes() {
		Intent started = null;
		// With a China Mobile SIM the billing opener is tried; it is absent here.
		for (int sim : new int[] {0, 1}) {
			// Setting the static field directly chooses the launcher's branch without needing a
			// telephony shadow.
			SIMTools.currentSIMValue = sim;
			AhaLaunchActivity launcher = Robolectric.buildActivity(AhaLaunchActivity.class).setup().get();
			started = shadowOf(launcher).getNextStartedActivity();
			assertEquals(foodDefense.class.getName(), started.getComponent().getClassName());
			assertTrue(launcher.isFinishing());
		}

		foodDefense game = Robolectric.buildActivity(foodDefense.class, started).setup().get();
		// Child 0 of the content frame is the view that setContentView received from onCreateView.
		View shown = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shown instanceof LuaGLSurfaceView);
		System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName()
				+ " started; AhaLaunchActivity started " + started.getComponent().getClassName()
				+ ", which shows " + shown.getClass().getSimpleName());
	}
}
