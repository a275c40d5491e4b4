/*
 * Turns the SIM operator code from TelephonyManager into a small carrier number kept in a static
 * field. The field stays 0 until resetSIMInfo runs, and each call overwrites it.
 */
package com.brarator.foodDefense;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMTools {
	/** 0 no or unknown SIM, 1 China Mobile, 2 China Unicom, 3 China Telecom. */
	public static int currentSIMValue = 0;

	public static void resetSIMInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		// The constants sit on the left of equals, so a null operator falls through to the else
		// branch and gives 0 instead of throwing.
		if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
			currentSIMValue = 1;
		} else if ("46001".equals(operator) || "46006".equals(operator)) {
			currentSIMValue = 2;
		} else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
			currentSIMValue = 3;
		} else {
			currentSIMValue = 0;
		}
	}
}
