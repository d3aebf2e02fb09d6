// Stand-in for the SmartMAD banner SDK's settings, which cannot be had here: it keeps the application id in this process.
package cn.smartmad.ads.android;

import android.content.Context;

public class SMAdManager {
	static String applicationId;

	public static void setApplicationId(Context context, String id) {
		applicationId = id;
	}

	public static void setAdRefreshInterval(int seconds) {
	}

	public static void enableAdPrecache(Context context, String adSpaceId, int count) {
	}
}
