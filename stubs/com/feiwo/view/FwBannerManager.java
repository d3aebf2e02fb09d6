// Stand-in for the feiwo banner SDK, which cannot be had here: it puts a blank banner view into the parent, no network.
package com.feiwo.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FwBannerManager {
	private static String appKey;

	public static void init(Context context, String key) {
		appKey = key;
	}

	/**
	 * Adds the banner view to parent; without an app key there is no banner.
	 */
	public static void setParentView(ViewGroup parent) {
		if (appKey != null && !appKey.isEmpty()) {
			parent.addView(new FrameLayout(parent.getContext()), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
