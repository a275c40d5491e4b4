/*
 * Launcher that picks the first real screen and hands off to it. It starts foodDefense by default,
 * or the billing activity loaded by name when the SIM value is 1, then finishes itself so it does
 * not stay in the back stack.
 */
package com.brarator.foodDefense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AhaLaunchActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Class<?> clazz = foodDefense.class;
        if (SIMTools.currentSIMValue == 1){
            String name = "cn.cmgame.billing.api.GameOpenActivity";
            // If the billing class cannot be loaded, the game activity is started instead of
            // failing the launch.
            try {
                clazz = Class.forName(name);
            } catch (Exception e) {
                clazz = foodDefense.class;
            }
        }

		Intent i = new Intent(this.getApplicationContext(), clazz);
		startActivity(i);
		finish();
	}
}
