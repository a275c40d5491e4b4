/*
 * Checks ResTool.getString, which maps a numeric code to a text. With no activity set it returns
 * an empty string. After the game activity is built, codes 0 to 3 give four string resources in
 * order, and code 4, one past the end, gives an empty string.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertEquals;

import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResToolTest {
	@Test
	public void textsForNativeCode() {
		// As before the game screen has started.
		ResTool.myActivity = null;
		// With myActivity null, no resources can be read, so every code yields "".
		assertEquals("", ResTool.getString(ResTool.ResIds.TEXT_INIT_SUC));

		foodDefense game = Robolectric.buildActivity(foodDefense.class).setup().get();
		int[] texts = {R.string.aha_init_suc, R.string.aha_init_fail, R.string.aha_pay_fail,
				R.string.aha_can_not_pay_for_sim};
		for (int code = 0; code < texts.length; code++) {
			assertEquals(game.getString(texts[code]), ResTool.getString(code));
		}
		assertEquals("", ResTool.getString(texts.length));
	}
}
