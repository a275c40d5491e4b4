package com.brarator.adv;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * init keeps the game activity; the ad calls are empty and setADVParams always returns 0.
 */
public class ADVTool {
	public static Cocos2dxActivity myActivity = null;

	public static void init(Cocos2dxActivity context) {
		myActivity = context;
	}

	public static void ShowADV(String adv) {
	}

	public static int setADVParams(String advConfig) {
		return 0;
	}

	public static void destroy(){
	}

}
