// Stand-in for the SmartMAD banner SDK's settings, which cannot be had here: it keeps them in this process.
package cn.smartmad.ads.android;

import android.content.Context;

public class SMAdManager {
	static String applicationId;
	static int refreshInterval;

	public static void setApplicationId(Context context, String id) {
		applicationId = id;
	}

	public static void setAdRefreshInterval(int seconds) {
		refreshInterval = seconds;
	}

	public static void enableAdPrecache(Context context, String adSpaceId, int count) {
	}
}
