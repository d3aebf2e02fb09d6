/*
 * Reflective factory for push ad sources. Both static methods build the same class name from this
 * package, so adName "x" gives PushAdAdapter_x in com.zaltadex.ad.push, and then look up the
 * (Context, AdRation) constructor. getAdapter also creates an instance, while isValidAdapter only
 * reports whether the class and constructor exist.
 */
package com.zaltadex.ad.push;

import android.content.Context;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

/**
 * Base for push ad sources. Each source is a class named "PushAdAdapter_" plus its name in this
 * package, with a public (Context, AdRation) constructor, found by reflection.
 */
public abstract class PushAdAdapter {

	private static String adapterClassName(String adName) {
		return PushAdAdapter.class.getPackage().getName() + ".PushAdAdapter_" + adName;
	}

	/**
	 * Any reflective failure is logged and null is returned.
	 */
	public static PushAdAdapter getAdapter(String adName, Context context, AdRation ration) {
		try {
			// A missing class, a missing constructor, a throwing constructor or a class that is
			// not a PushAdAdapter all end in the catch.
			return (PushAdAdapter) Class.forName(adapterClassName(adName))
					.getConstructor(Context.class, AdRation.class).newInstance(context, ration);
		} catch (Exception e) {
			AdLog.error(PushAdAdapter.class, "Exception in getAdapter", e);
			return null;
		}
	}

	public static boolean isValidAdapter(String adName) {
		try {
			Class.forName(adapterClassName(adName)).getConstructor(Context.class, AdRation.class);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 请求Ad
	 */
	public abstract void onAdapterRequestAd();
}
