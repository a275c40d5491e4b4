/*
 * Checks that starting the application reads the SIM operator into SIMTools and hands the same
 * number to native code under the key "simOperator". The FoodJni shadow records that key in a map.
 * Each case first sets the shadowed operator and then calls onCreate again, which re-runs that
 * path.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import gamelib.ShadowFoodJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AhaAPPTest {
	@Test
	public void startHandsSimOperatorToNativeCode() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof AhaAPP);
		// Started with no SIM.
		assertEquals(0, SIMTools.currentSIMValue);
		assertEquals(Integer.valueOf(0), ShadowFoodJni.appInfo.get("simOperator"));

		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		String[] operators = {"46000", "46001", "46003", "99999"};
		for (int i = 0; i < operators.length; i++) {
			shadowOf(tm).setSimOperator(operators[i]);
			app.onCreate();
			// Each of the first three codes maps to its index plus one, so index 2 gives 3. The
			// fourth code matches no group and gives 0.
			int expected = i < 3 ? i + 1 : 0;
			assertEquals(operators[i], expected, SIMTools.currentSIMValue);
			assertEquals(Integer.valueOf(expected), ShadowFoodJni.appInfo.get("simOperator"));
		}
	}
}
