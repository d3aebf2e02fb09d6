/*
 * Opens the ration's address when the floating button asks for an ad.
 */
package com.zaltadex.ad.wall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

/**
 * Source "custurl": a click opens the ration's key, its address, with whatever handles ACTION_VIEW.
 */
public class WallAdAdapter_custurl extends WallAdAdapter {
	private Activity activity;
	private AdRation ration;
	
	public WallAdAdapter_custurl(Activity activity, AdRation ration) {
		this.activity = activity;
		this.ration = ration;
	}
	
	@Override
	public void onAdapterRequestAd() {
		AdLog.debugObject(this, "onAdapterRequestAd");

		// A zero-weight ration does nothing. With no app to handle the view intent, startActivity
		// throws, and the caller's catch handles it.
		if (ration.weight != 0) {
			AdLog.debugObject(this, "show custurl");

			Uri uri = Uri.parse(ration.key);
			// 创建Intent意图
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
		}

	}
	
	/**
	 * There is nothing to set up or release, so both hooks are empty.
	 */
	@Override
	public void onAdapterDestroyAd() {
	}
	
	@Override
	public void onAdapterInit() {
	}

}
