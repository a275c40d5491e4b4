package com.brarator.adv;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Every method here is empty; setADVParams always returns 0 and init stores nothing.
 */
public class ADVTool {
	public static Cocos2dxActivity myActivity = null;

	public static void init(Cocos2dxActivity context) {
	}

	public static void ShowADV(String adv) {
	}

	public static int setADVParams(String advConfig) {
		return 0;
	}

	public static void destroy(){
	}

}
