/*
 * Wraps analytics start-up and keeps millisecond timestamps in the default shared preferences, one
 * per key. A caller runs an action only when its interval has passed: check isIntervalPassed, act,
 * then recordTime.
 */
package com.zaltadex.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics set-up and the stored times that gate reports and reminders.
 */
public class StatisticsUtil {
	// placeholder: the app's analytics key goes here
	public static String appKey = "APP_KEY";
	public static String channel = "market";

	public static String NOTIFY_KEY = "LAST_NOTIFY_TIME";
	public static String RECEIVE_KEY = "LAST_RECEIVE_TIME";
	public static String REPORT_KEY = "LAST_REPORT_TIME";
	// 1000 * 60 * 60 = 3600000 ms (one hour) between two handled broadcasts.
	public static long RECEIVE_INTERVAL = 1000 * 60 * 60;
	/**
	 * 86,400,000 ms, one day; the product fits in an int, so it does not overflow before widening.
	 */
	public static long REPORT_INTERVAL = 1000 * 60 * 60 * 24;

	public static void init(Context context, String key) {
		MobclickAgent.init(context, key);
	}

	/**
	 * Sends the app and phone info at most once a day.
	 */
	public static void report(Context context) {
		if (isIntervalPassed(context, REPORT_KEY, REPORT_INTERVAL)) {
			MobclickAgent.onEvent(context, "app_info", DeviceInfo.getAppInfo(context));
			MobclickAgent.onEvent(context, "phone_info", DeviceInfo.getPhoneInfo(context));
			// Recorded only after both events, so the next report waits a full interval from this
			// one.
			recordTime(context, REPORT_KEY);
		}
	}

	/**
	 * True when no time is stored under key, or when interval ms have passed since it.
	 */
	public static boolean isIntervalPassed(Context context, String key, long interval) {
		long last = PreferenceManager.getDefaultSharedPreferences(context).getLong(key, -1);
		// -1 means nothing has been recorded yet. If the clock moved back past last, the
		// difference is negative and the result stays false until the clock catches up. Example:
		// last recorded at t and checked at t + 3,600,000 with RECEIVE_INTERVAL gives true.
		return last == -1 || System.currentTimeMillis() - last >= interval;
	}

	public static void recordTime(Context context, String key) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong(key, System.currentTimeMillis()).commit();
	}
}
