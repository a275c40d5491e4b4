// Stand-in for the game's native library behind FoodJni, which is not in this repo: a
// Robolectric shadow of the natives that the Java side calls, registered in robolectric.properties.
package gamelib;

import com.brarator.foodDefense.FoodJni;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FoodJni.class)
public class ShadowFoodJni {
	public static final Map<String, Integer> appInfo = new HashMap<String, Integer>();
	public static int fullVITNeedTimeInSecond = 0;
	public static boolean paused = false;

	@Implementation
	protected static void setIntValueToAppInfo(String strKey, int value) {
		appInfo.put(strKey, value);
	}

	@Implementation
	protected static int getFullVITNeedTimeInSecond() {
		return fullVITNeedTimeInSecond;
	}

	@Implementation
	protected static void onPause() {
		paused = true;
	}

	@Implementation
	protected static void onResume() {
		paused = false;
	}
}
