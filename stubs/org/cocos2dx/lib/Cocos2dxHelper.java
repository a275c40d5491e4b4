// Stand-in for the Cocos2d-x engine's helper, which is not in this repo: the members that the
// game's Java code calls, over the engine's "Cocos2dxPrefsFile" settings.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {
	public static Context sContext = null;

	public static void init(Context context, Cocos2dxHelperListener listener) {
		sContext = context;
	}

	public static void commit() {
		sContext.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit().commit();
	}

	public static void terminateProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public interface Cocos2dxHelperListener {
		void showDialog(String title, String message);

		void showEditTextDialog(String title, String message, int inputMode, int inputFlag,
				int returnType, int maxLength);

		void runOnGLThread(Runnable runnable);
	}
}
