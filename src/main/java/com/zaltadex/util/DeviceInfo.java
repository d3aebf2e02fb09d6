/*
 * Static helpers that read device, app and network facts from Android system services. The phone
 * and app reports are built as text, one "key=value" line per field through appendParam. The time
 * of the first call to getFirstRunTime is kept in default preferences.
 */
package com.zaltadex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.zaltadex.ad.log.AdLog;

public class DeviceInfo {
	
	public static String firstRunKey = "FIRST_RUN_TIME";

	/**
	 * Reads the UMENG_CHANNEL manifest meta-data value; the result stays null if the package
	 * lookup fails.
	 */
	public static String getUmengChannel(Context context) {
		String channelId = null;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			channelId = info.metaData.getString("UMENG_CHANNEL");

		} catch (NameNotFoundException e) {
			AdLog.error(DeviceInfo.class, "Exception in getUmengChannelId", e);
		}

		return channelId;
	}

	public static void appendParam(String key, String value, StringBuffer sb) {
		// A pair is written only when both key and value are non-null and not blank, so missing
		// fields leave no line at all.
		if (key != null && !"".equals(key.trim()) && value != null
				&& !"".equals(value.trim())) {
			sb.append(key);
			sb.append("=");
			sb.append(value);
			sb.append("\n");
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getPhoneInfo(Context context) {
		StringBuffer sb = new StringBuffer();

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// The numeric fields below are passed through String.valueOf, so they always produce a
		// line; the string fields appear only when the service returns non-blank text.
		appendParam("DeviceId", telephonyManager.getDeviceId(), sb);
		appendParam("DeviceSoftwareVersion",
				telephonyManager.getDeviceSoftwareVersion(), sb);
		appendParam("Line1Number", telephonyManager.getLine1Number(), sb);
		appendParam("NetworkCountryIso",
				telephonyManager.getNetworkCountryIso(), sb);
		appendParam("NetworkOperator", telephonyManager.getNetworkOperator(),
				sb);
		appendParam("NetworkOperatorName",
				telephonyManager.getNetworkOperatorName(), sb);
		appendParam("NetworkType",
				String.valueOf(telephonyManager.getNetworkType()), sb);
		appendParam("PhoneType",
				String.valueOf(telephonyManager.getPhoneType()), sb);
		appendParam("SimCountryIso", telephonyManager.getSimCountryIso(), sb);
		appendParam("SimOperator", telephonyManager.getSimOperator(), sb);
		appendParam("SimOperatorName", telephonyManager.getSimOperatorName(),
				sb);
		appendParam("SimSerialNumber", telephonyManager.getSimSerialNumber(),
				sb);
		appendParam("SimState",
				String.valueOf(telephonyManager.getSimState()), sb);
		appendParam("SubscriberId", telephonyManager.getSubscriberId(), sb);
		appendParam("VoiceMailNumber", telephonyManager.getVoiceMailNumber(), sb);

		return sb.toString();
	}

	public static String getAppInfo(Context context) {
		PackageManager manager = context.getPackageManager();
		StringBuffer sb = new StringBuffer();
		PackageInfo info = null;
		try {
			// Flags 0 requests the basic package info; if the lookup fails, the returned string is
			// empty.
			info = manager.getPackageInfo(context.getPackageName(), 0);

			appendParam("PackageName", info.packageName, sb);
			appendParam("VersionCode", String.valueOf(info.versionCode), sb);
			appendParam("VersionName", info.versionName, sb);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	// 获取WIFI连接状态
	public static boolean isWifiConnected(Context context) {
		// Checks every network the service reports and returns true at the first one whose type
		// name is "WIFI" and that is connected. The result is false when the service or its list
		// is null.
		ConnectivityManager tConnectivityManager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (tConnectivityManager != null) {
			NetworkInfo[] tNetworkInfo = tConnectivityManager
					.getAllNetworkInfo();

			if (tNetworkInfo != null) {
				for (int i = 0; i < tNetworkInfo.length; i++) {
					if (tNetworkInfo[i].getTypeName().equals("WIFI")
							&& tNetworkInfo[i].isConnected())
						return true;
				}
			}
		}
		return false;
	}

	public static long getFirstRunTime(Context context) {
		
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Zero marks "not recorded". The first call stores the current time, and every later call
		// returns that stored value.
		long firstRunTime = sp.getLong(firstRunKey, 0);
		
		if(firstRunTime == 0) {
			firstRunTime = System.currentTimeMillis();
			sp.edit().putLong(firstRunKey, firstRunTime).commit();
		}
		return firstRunTime;
		
	}

}
