// Stand-in for the Cocos2d-x engine's activity, which is not in this repo: it sets up
// Cocos2dxHelper and shows the view that onCreateView returns; no renderer runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHelper.Cocos2dxHelperListener;

public class Cocos2dxActivity extends Activity implements Cocos2dxHelperListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this, this);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	@Override
	public void runOnGLThread(Runnable runnable) {
	}

	@Override
	public void showDialog(String title, String message) {
	}

	@Override
	public void showEditTextDialog(String title, String message, int inputMode,
			int inputFlag, int returnType, int maxLength) {
	}
}
