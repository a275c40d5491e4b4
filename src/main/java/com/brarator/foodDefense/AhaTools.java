/*
 * Static helpers for the game: device and network queries, toasts, asset listing, preference
 * cleanup and process shutdown. init must run first because the methods that touch the activity or
 * the shared toast read the static fields it sets; until then those fields are null. Methods such
 * as isNull, getDevice and the log wrappers need no activity. getMacFromDevice uses the private
 * wifi helpers to read a MAC address, turning wifi on briefly if needed.
 */
package com.brarator.foodDefense;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarator.adv.ADVTool;
import com.jzffff.rxyl.gwz.myrg.ifkb.xeib.R;

import java.io.File;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AhaTools {

    /**
     * Set only by init; nearly every method that needs a Context reads it.
     */
    private static foodDefense myActivity = null;
    /**
     * One toast shared by all showToast calls, so a new message replaces the text of the one on
     * screen instead of queueing.
     */
    static Toast singleToast;

    public static void init(foodDefense ac) {
        myActivity = ac;
        singleToast = Toast.makeText(myActivity, "", Toast.LENGTH_SHORT);
    }

    /**
     * Returns the versionName of this package, or an empty string if the lookup throws.
     */
    public static String getAppVersion() {
        String ver = "";

        try {
            // 获取应用包名信息
            PackageManager packageManager = myActivity.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    myActivity.getPackageName(), 0);
            // 获取应用版本号
            ver = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ver;
    }

    public static int showShare(String content) {
        return 0;
    }

    /**
     * The dialog is built on ADVTool.myActivity while the layout is inflated from the given
     * activity, so ADVTool.init must have been called before this.
     */
    public static Dialog getLoadingView1(Activity instance, String str) {
        Dialog dialog = new Dialog(ADVTool.myActivity);
        LayoutInflater inflater = instance.getLayoutInflater();
        View view = inflater.inflate(R.layout.aha_progress_loading, null);
        TextView tv = view.findViewById(R.id.tv_loading);
        tv.setText(str);
        dialog.setContentView(view);

        return dialog;
    }

    // 提示窗口
    public static void showToast(final String text, final int length) {
        // The shared toast is changed and shown on the UI thread, so callers on other threads,
        // such as native code, can use this.
        myActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                singleToast.setText(text);
                // Only 1 selects the short duration; any other value, including 0, shows the long
                // one.
                if (length == 1) {
                    singleToast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    singleToast.setDuration(Toast.LENGTH_LONG);
                }
                singleToast.show();
            }
        });
    }

    /**
     * Maps the active connection to a code: 0 when nothing is connected or the query throws, 4 for
     * wifi, 3 for a fast mobile network with no default proxy, and 5 otherwise. For example, an
     * LTE connection with no proxy host gives 3, and the same connection with a proxy gives 5.
     */
    public static int checkNetTypeByInfoc() {

        try {
            ConnectivityManager conn = (ConnectivityManager) myActivity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {
                String typeName = networkInfo.getTypeName();
                if (typeName.equalsIgnoreCase("WIFI")) {
                    return 4;
                } else if (typeName.equalsIgnoreCase("MOBILE")) {
                    // A set default proxy host forces 5 without looking at the mobile network
                    // type.
                    String proxyHost = Proxy.getDefaultHost();
                    return TextUtils.isEmpty(proxyHost) ? (isFastMobileNetwork(myActivity) ? 3
                            : 5)
                            : 5;
                } else {
                    return 5;
                }
            } else {
                return 0;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * EVDO, UMTS, HSPA, HSPA+ and LTE types count as fast; 1xRTT, CDMA, EDGE, GPRS, iDEN and
     * unknown count as slow.
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            // Any network type not listed above also falls through to false.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN: // Unknown
            default:
                return false;
        }
    }

    /**
     * Always 3, whatever device the code runs on.
     */
    public static int getDevice() {
        return 3;
    }

    /**
     * A string of only whitespace counts as empty, so "  " gives true just like null.
     */
    public static boolean isNull(String string) {
        return string == null || "".equals(string.trim());
    }

    /**
     * Allows two attempts and turns a null or blank result into an empty string.
     */
    public static String getAndroidMac() {
        try {
            String mac = AhaTools.getMacFromDevice(2, myActivity);
            return !AhaTools.isNull(mac) ? mac : "";
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void LogD(String className, String content) {
        if (AhaAPP.isDebug) {
            Log.d(className, content);
        }
    }

    public static void LogE(String className, String content, Throwable e) {
        if (AhaAPP.isDebug) {
            Log.e(className, content, e);
        }
    }

    public static String getSysVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Joins model, device and manufacturer with commas, in that order.
     */
    public static String getMachine() {
        String machine = android.os.Build.MODEL + ","
                + android.os.Build.DEVICE + "," + android.os.Build.MANUFACTURER;
        return machine == null ? "" : machine;
    }

    public static String[] getAssetsFileList(String directory) {
        // Removes one trailing slash, so "fonts/" is listed as "fonts"; "fonts//" still keeps one
        // slash.
        if (directory != null && directory.endsWith("/")) {
            directory = directory.substring(0, directory.lastIndexOf("/"));
        }
        try {
            String[] result = myActivity.getAssets().list(directory);
            return result == null ? new String[0] : result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Clears the Cocos2dx preference entries, commits synchronously, then deletes the backing XML
     * file as well.
     */
    public static void removeAndClearCocos2dxUserDefault() {
        SharedPreferences preferences = myActivity.getSharedPreferences(
                "Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        File file = new File(getCocos2dxUserDefaultFileAbsPath());
        file.delete();
    }

    public static String getCocos2dxUserDefaultFileAbsPath() {

        // Builds the path from the package name under /data/data, which matches the app's data
        // directory only when it sits at that default location.
        return "/data/data/" + myActivity.getPackageName()
                + "/shared_prefs/Cocos2dxPrefsFile.xml";
    }

    // 获取Mac地址的正确写法
    public static String getMacFromDevice(int retry, Context context) {
        // Set only when this call turned wifi on, so wifi is switched off again only in that case
        // and a user-enabled radio is left alone.
        boolean isOpen = false;
        WifiManager wifiMgr = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        String mac = tryGetMAC(wifiMgr);

        // Wifi is touched only when the first read returns nothing.
        if (isNull(mac)) {
            isOpen = tryOpenWifi(wifiMgr);

            // With retry 2 there are two reads, about 100 ms apart; with retry 0 there are none
            // and the first empty result is returned.
            for (int i = 0; i < retry; i++) {
                if (i != 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mac = tryGetMAC(wifiMgr);
                if (!isNull(mac)) {
                    break;
                }
            }

            if (isOpen) {
                tryCloseWifi(wifiMgr);
            }
        }
        return mac;
    }

    /**
     * Returns false when wifi is already enabled or enabling; in every other state, disabled or
     * not, it requests enabling and returns true.
     */
    private static boolean tryOpenWifi(WifiManager wifiMgr) {
        if (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            wifiMgr.setWifiEnabled(true);
            return true;
        } else if (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED || wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            return false;
        }
        wifiMgr.setWifiEnabled(true);
        return true;
    }

    private static void tryCloseWifi(WifiManager wifiMgr) {
        wifiMgr.setWifiEnabled(false);
    }

    private static String tryGetMAC(WifiManager wifiMgr) {
        String mac = null;
        try {
            WifiInfo info = wifiMgr.getConnectionInfo();
            if (info != null && !isNull(info.getMacAddress())) {
                // Normalises the address by dropping colons and lowercasing, so
                // "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
                mac = info.getMacAddress().replaceAll(":", "").trim()
                        .toLowerCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * Saves Cocos2dx preferences and releases the ads before sending the user to the home screen,
     * so pending settings are written before the process goes away.
     */
    public static void terminalAPPJNI() {
        Cocos2dxHelper.commit();
        ADVTool.destroy();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myActivity.startActivity(home);

        // The process is ended from a separate thread after 500 ms, giving the home intent time to
        // start first; any exception there is ignored.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500L);
                    Cocos2dxHelper.terminateProcess();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public static String getAppSDCardPath() {
        return myActivity.getExternalFilesDir(null).getAbsolutePath();
    }

    public static boolean checkSDCard() {
        String flag = Environment.getExternalStorageState();
        if (flag.equals(Environment.MEDIA_MOUNTED)) {
            // 存在
            return true;
        }
        return false;
    }

    public static String getPackageName() {
        String packageName = "";

        try {
            // 获取应用包名信息
            packageName = myActivity.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageName;
    }

    /**
     * Walks the assets tree depth first and adds to tmpList each path whose listing is empty. cnt
     * is a boxed Integer, so the increment below changes only this call's copy; every child of one
     * folder gets the same next level.
     */
    public static void deepFile(Vector<String> tmpList, Context context,
                                String path, int deep, Integer cnt) {
        try {
            // With cnt 0 and deep 1, root entries are visited at level 1, so a root file "x.txt"
            // is added, but "img/a.png" is reached at level 2 and skipped.
            if (cnt <= deep) {
                cnt++;
                String list[] = context.getAssets().list(path);
                if (list != null && list.length > 0) {
                    for (String subf : list) {
                        // An empty starting path means the asset root, so root entries get no
                        // leading slash, while nested entries become "img/a.png".
                        if (!path.equals("")) {
                            subf = path + "/" + subf;
                        }
                        Log.d(foodDefense.TAG, "will render : " + subf);
                        deepFile(tmpList, context, subf, deep, cnt);
                    }
                } else {
                    // if it is file, not dir
                    tmpList.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void printCurrentVMInfo(){
        Log.i("DragLayer", "NativeHeapSizeTotal:" + Debug.getNativeHeapSize() + " (bytes)");
        Log.i("DragLayer", "NativeAllocatedHeapSize:" + Debug.getNativeHeapAllocatedSize() + " (bytes)");
        Log.i("DragLayer", "NativeAllocatedFree:" + Debug.getNativeHeapFreeSize() + " (bytes)");
    }

    // -------------------------------------------------
    public static foodDefense getMyActivity() {
        return myActivity;
    }


    /**
     * Changes the Java system property for this process only.
     */
    public static void setSystemProperty(String key, String val) {
        System.setProperty(key, val);
    }
}
