// Stand-in for the Umeng update SDK, which cannot be had here: there is no update server, so it always answers that there is no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "no update for " + context.getPackageName());
	}
}
