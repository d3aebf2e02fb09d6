/*
 * Puts an ad banner into an activity's layout and asks the launcher, through a broadcast, to add a
 * home-screen shortcut that opens StartLogoActivity. A preference flag limits the shortcut request
 * to one send for as long as the flag stays stored.
 */
package com.zaltadex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.zaltadex.ad.banner.BannerHelper;
import com.zaltadex.jokebook.R;
import com.zaltadex.jokebook.StartLogoActivity;

public class ShortcutHelper {

	public static String shortcutCreatedKey = "SHORTCUT_CREATED";

	/**
	 * The activity layout must contain adLayout as a RelativeLayout and parentLinearLayout as a
	 * LinearLayout.
	 */
	public static void showBanner(Activity activity) {
		BannerHelper.addBannerTo(activity, activity
				.findViewById(R.id.adLayout), activity.findViewById(R.id.parentLinearLayout));
	}

	public static void createShortcut(Context context) {

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Once the flag is true, later calls do nothing.
		if (sp.getBoolean(shortcutCreatedKey, false) == false) {
			Intent shortcut = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");

			// Asks the launcher not to add a second icon when one with this name already exists.
			shortcut.putExtra("duplicate", false);

			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					context.getString(R.string.app_name));

			Parcelable icon = Intent.ShortcutIconResource.fromContext(context,
					R.drawable.icon);

			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

			Intent shortcutAction = new Intent(context, StartLogoActivity.class);

			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutAction);

			context.sendBroadcast(shortcut);

			// The flag is stored right after sending, whatever the launcher does with the
			// broadcast.
			Editor ed = sp.edit();
			ed.putBoolean(shortcutCreatedKey, true);
			ed.commit();
		}
	}

}
