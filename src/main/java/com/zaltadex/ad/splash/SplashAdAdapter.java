/*
 * Reflective factory for splash ad sources. Both static methods build "SplashAdAdapter_" plus
 * adName in com.zaltadex.ad.splash and look up its (Activity, AdRation) constructor. getAdapter
 * creates an instance and isValidAdapter only checks that the class exists. Unlike push adapters,
 * these take the activity and are handed a view to draw in.
 */
package com.zaltadex.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

/**
 * Base for splash ad sources. Each source is a class named "SplashAdAdapter_" plus its name in
 * this package, with a public (Activity, AdRation) constructor, found by reflection.
 */
public abstract class SplashAdAdapter {

	private static String adapterClassName(String adName) {
		return SplashAdAdapter.class.getPackage().getName() + ".SplashAdAdapter_" + adName;
	}

	/**
	 * Any reflective failure is logged and null is returned.
	 */
	public static SplashAdAdapter getAdapter(String adName, Activity activity, AdRation ration) {
		try {
			// Any reflection or constructor failure, including a class of the wrong type, lands in
			// the catch.
			return (SplashAdAdapter) Class.forName(adapterClassName(adName))
					.getConstructor(Activity.class, AdRation.class).newInstance(activity, ration);
		} catch (Exception e) {
			AdLog.error(SplashAdAdapter.class, "Exception in getAdapter", e);
			return null;
		}
	}

	public static boolean isValidAdapter(String adName) {
		try {
			Class.forName(adapterClassName(adName)).getConstructor(Activity.class, AdRation.class);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Shows the splash ad in layout.
	 */
	public abstract void onAdapterRequestAd(ViewGroup layout);
}
