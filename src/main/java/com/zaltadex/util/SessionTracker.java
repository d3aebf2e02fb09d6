/*
 * Reports one session to the analytics agent by calling its resume hook and then its pause hook,
 * back to back.
 */
package com.zaltadex.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class SessionTracker {
	/**
	 * Records one session with the analytics agent, opened and closed at once.
	 */
	public static void track(Context context) {
		MobclickAgent.onResume(context);
		MobclickAgent.onPause(context);
	}
}
