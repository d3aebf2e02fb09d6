/*
 * Draws one splash ration by weight and has its adapter show the ad in the view with the given id.
 * The move onward is scheduled whatever happens. No ration, no adapter or a slow ad all end the
 * same way: after SPLASH_TIME the next activity starts and the logo activity finishes.
 */
package com.zaltadex.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.banner.model.RationLists;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.ad.config.AdSelector;
import com.zaltadex.ad.log.AdLog;

import java.lang.ref.WeakReference;

/**
 * Shows a splash ad on the logo screen, then goes on to the next activity.
 */
public class SplashAdManager {
	/**
	 * Public and mutable; the launch test idles the main looper for exactly this many milliseconds
	 * to reach the next activity.
	 */
	public static long SPLASH_TIME = 2000;

	/**
	 * The ration is picked from the splash rations. After SPLASH_TIME ms next is started and the
	 * logo screen finishes, whether or not an ad was shown.
	 */
	public static void doRequestAd(final Activity activity, int layoutId, final Class<?> next) {
		RationLists rationLists = AdConfigLoader.getInstance(
				new WeakReference<Context>(activity.getApplicationContext())).getConfig();
		AdRation ration = AdSelector.getInstance(activity).pickWeighted(rationLists.splashRations);
		if (ration != null) {
			SplashAdAdapter adapter = SplashAdAdapter.getAdapter(ration.name, activity, ration);
			if (adapter != null) {
				AdLog.debug(SplashAdManager.class, "calling " + ration.name + ".onAdapterRequestAd()");
				// layoutId must name a ViewGroup in the activity's layout, since the result is
				// passed as one.
				adapter.onAdapterRequestAd(activity.findViewById(layoutId));
			}
		}

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, next));
				activity.finish();
			}
		}, SPLASH_TIME);
	}
}
