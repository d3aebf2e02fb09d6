// Stand-in for the Umeng analytics SDK, which cannot be had here: it logs what it is given and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static String appKey;

	public static void init(Context context, String key) {
		appKey = key;
		Log.i(TAG, "init " + context.getPackageName() + " with key " + key);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session start: " + context.getClass().getName() + " (" + appKey + ")");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end: " + context.getClass().getName() + " (" + appKey + ")");
	}

	public static void onEvent(Context context, String eventId, String value) {
		Log.i(TAG, "event " + eventId + ": " + value);
	}
}
