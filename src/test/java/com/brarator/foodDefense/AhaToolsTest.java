/*
 * Exercises AhaTools' static helpers against Robolectric shadows, with a game activity built for
 * every test so the helpers have the context that foodDefense.onCreate gives AhaTools.init. Each
 * test first sets shadow state such as wifi info, the active network, the telephony network type,
 * storage state or saved preferences. It then checks the helper's return value or a side effect: a
 * toast, dialog, log entry, started intent or killed process.
 */
package com.brarator.foodDefense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

import java.io.File;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AhaToolsTest {
	/**
	 * JUnit creates a new instance for each test method, so this initializer builds a fresh
	 * activity and re-initialises AhaTools every time.
	 */
	private final foodDefense game = Robolectric.buildActivity(foodDefense.class).setup().get();

	@Test
	public void deviceAndAppFacts() {
		assertEquals("1.0", AhaTools.getAppVersion());

		WifiManager wifi = game.getSystemService(WifiManager.class);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setMacAddress("AA:BB:CC:DD:EE:FF");
		shadowOf(wifi).setConnectionInfo(info);
		// The helper drops the colons and lower-cases the letters, so "AA:BB:CC:DD:EE:FF" becomes
		// "aabbccddeeff".
		assertEquals("aabbccddeeff", AhaTools.getAndroidMac());
	}

	@Test
	public void macReadSwitchesWifiBackOffWhenNothingIsRead() {
		WifiManager wifi = game.getSystemService(WifiManager.class);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setMacAddress("");
		shadowOf(wifi).setConnectionInfo(info);
		wifi.setWifiEnabled(false);
		// With wifi off and an empty MAC nothing is read, so getMacFromDevice returns null and
		// wifi must end up disabled again. getAndroidMac reports the same case as an empty string,
		// not null.
		assertNull(AhaTools.getMacFromDevice(2, game));
		assertFalse(wifi.isWifiEnabled());
		assertEquals("", AhaTools.getAndroidMac());
	}

	private static NetworkInfo connected(int type, String typeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
				true, NetworkInfo.State.CONNECTED);
		// The shadow factory takes only state, type and subtype, so the type name is written into
		// the private field by reflection.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	@Test
	public void networkType() {
		ConnectivityManager conn = game.getSystemService(ConnectivityManager.class);
		shadowOf(conn).setActiveNetworkInfo(null);
		assertEquals(0, AhaTools.checkNetTypeByInfoc());
		shadowOf(conn).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI, "WIFI"));
		// Expected codes: no active network gives 0 and wifi gives 4.
		assertEquals(4, AhaTools.checkNetTypeByInfoc());
		shadowOf(conn).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		TelephonyManager tm = game.getSystemService(TelephonyManager.class);
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		// On mobile the telephony network type decides the code: EDGE gives 5, while HSPA, HSPA+
		// and LTE each give 3.
		assertEquals(5, AhaTools.checkNetTypeByInfoc());
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
		assertEquals(3, AhaTools.checkNetTypeByInfoc());
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_HSPAP);
		assertEquals(3, AhaTools.checkNetTypeByInfoc());
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals(3, AhaTools.checkNetTypeByInfoc());
	}

	@Test
	public void toastIsSharedShortForOneElseLong() {
		// A length argument of 1 maps to LENGTH_SHORT and 2 maps to LENGTH_LONG, and each call
		// replaces the latest toast's text.
		AhaTools.showToast("short", 1);
		assertEquals("short", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		AhaTools.showToast("long", 2);
		assertEquals("long", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void loadingDialogShowsItsText() {
		Dialog dialog = AhaTools.getLoadingView1(game, "加载中");
		dialog.show();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The dialog's layout holds a TextView with id tv_loading, and it shows the text passed to
		// getLoadingView1.
		assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
	}

	@Test
	public void assetListing() {
		String[] images = AhaTools.getAssetsFileList("images");
		assertTrue(images.length > 0);
		// A trailing slash gives the same listing, so "images" and "images/" are treated alike.
		assertArrayEquals(images, AhaTools.getAssetsFileList("images/"));

		Vector<String> found = new Vector<String>();
		AhaTools.deepFile(found, game, "images", 1, 0);
		// Entries found by deepFile carry the folder prefix, as "images/" plus the file name.
		assertTrue(found.contains("images/" + images[0]));
		// One level below the path is listed; with depth 0 nothing is.
		found.clear();
		AhaTools.deepFile(found, game, "images", 0, 0);
		assertTrue(found.isEmpty());
	}

	@Test
	public void clearingSavedGameSettings() {
		SharedPreferences prefs = game.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
		prefs.edit().putInt("level", 3).commit();
		// Clearing empties the engine's Cocos2dxPrefsFile store. The expected path is built from
		// the package name under /data/data/ and shared_prefs.
		AhaTools.removeAndClearCocos2dxUserDefault();
		assertTrue(prefs.getAll().isEmpty());
		assertEquals("/data/data/" + game.getPackageName() + "/shared_prefs/Cocos2dxPrefsFile.xml",
				AhaTools.getCocos2dxUserDefaultFileAbsPath());
	}

	@Test
	public void storage() {
		assertEquals(game.getExternalFilesDir(null).getAbsolutePath(), AhaTools.getAppSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// checkSDCard returns true for MEDIA_MOUNTED and false for MEDIA_REMOVED. getAppSDCardPath
		// matches the activity's external files directory.
		assertTrue(AhaTools.checkSDCard());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(AhaTools.checkSDCard());
	}

	@Test
	public void quitCommitsGoesHomeAndEndsProcessLater() throws Exception {
		File settings = new File(game.getDataDir(), "shared_prefs/Cocos2dxPrefsFile.xml");
		assertFalse(settings.exists());
		// Quitting commits the engine settings, which creates the prefs file, and starts the home
		// screen. It kills the process only after a delay, and the 1.5-second sleep waits past
		// that delay.
		AhaTools.terminalAPPJNI();
		assertTrue(settings.exists());
		Intent home = shadowOf(game).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		Thread.sleep(1500);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void loggingFollowsDebugFlagAndDiagnostics() {
		// While isDebug is false, LogD and LogE write nothing, even with a null throwable. Once it
		// is true they log at DEBUG and ERROR in call order.
		AhaAPP.isDebug = false;
		AhaTools.LogD("AhaToolsTest", "hidden");
		AhaTools.LogE("AhaToolsTest", "hidden", null);
		assertTrue(ShadowLog.getLogsForTag("AhaToolsTest").isEmpty());
		AhaAPP.isDebug = true;
		AhaTools.LogD("AhaToolsTest", "shown");
		AhaTools.LogE("AhaToolsTest", "shown", new Exception());
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("AhaToolsTest").get(0).type);
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("AhaToolsTest").get(1).type);

		AhaTools.printCurrentVMInfo();
		// printCurrentVMInfo writes its three entries under the tag DragLayer, not under a
		// caller's tag. setSystemProperty sets a JVM system property that System.getProperty reads
		// back.
		assertEquals(3, ShadowLog.getLogsForTag("DragLayer").size());
		AhaTools.setSystemProperty("foodDefense.test", "on");
		assertEquals("on", System.getProperty("foodDefense.test"));
	}
}
