package com.brarator.foodDefense;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

/**
 * Turns the small ResIds codes into localized strings from the app's resources. The one-argument
 * getString uses the activity saved by init and returns an empty string until init has been
 * called.
 */
public class ResTool {

	public static Activity myActivity;

	public static void init(Activity ac) {
		myActivity = ac;
	}

	public static String getString(int code) {
		if (myActivity != null) {
			return getString(myActivity, code);
		}
		return "";
	}

	public class ResIds {
		public static final int TEXT_INIT_SUC = 0;
		public static final int TEXT_INIT_FAIL = 1;
		public static final int TEXT_PAY_FAIL = 2;
		public static final int TEXT_CAN_NOT_PAY_FOR_SIM = 3;
	}


	/**
	 * A code outside 0 to 3, such as 4, matches no case and returns an empty string.
	 */
	public static String getString(Context context, int code) {
		String value = "";
		Resources resources = context.getResources();
		switch (code) {
		case ResIds.TEXT_INIT_SUC:
			value = resources.getString(R.string.aha_init_suc);
			break;
		case ResIds.TEXT_INIT_FAIL:
			value = resources.getString(R.string.aha_init_fail);
			break;
		case ResIds.TEXT_PAY_FAIL:
			value = resources.getString(R.string.aha_pay_fail);
			break;
		case ResIds.TEXT_CAN_NOT_PAY_FOR_SIM:
			value = resources.getString(R.string.aha_can_not_pay_for_sim);
			break;
		}

		return value;
	}

}
