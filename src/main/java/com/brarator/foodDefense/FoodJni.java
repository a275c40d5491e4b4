/*
 * Native entry points implemented in the game's native library and called from Java. AhaAPP stores
 * the SIM operator through setIntValueToAppInfo, and VITService polls getFullVITNeedTimeInSecond.
 */
package com.brarator.foodDefense;

public class FoodJni {
    
    public static native void closeMusic();
    
    public static native void openMusic();
    
    public static native void onPause();
    
    public static native void onResume();
    
    
    // 从联方获取的特别信息放置APP中进行存储
    public static native void setStrValueToAppInfo(String strKey, String strValue);
    public static native void setIntValueToAppInfo(String strKey, int value);
    
    // push专用性能尝试功能
    public static native int getFullVITNeedTimeInSecond();
}
