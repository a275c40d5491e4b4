// Stand-in for outside code that is not in this repo: AhaAPP hands it the application context
// on attach, and nothing in the game reads anything back from it.
package n.zba.fmd;

import android.content.Context;

public class ncy {
	public static void swq(Context context) {
	}
}
