/*
 * Connects the ZKMM banner SDK to the banner rotation. onAdapterHandle builds a ZKMMAdView from
 * the ration key, makes this adapter its listener and hands the view to showAdWithTimeout, which
 * posts it into the layout and starts the load timeout. Each SDK result first detaches the
 * listener and then reports success or failure to the base class, which records the result and
 * moves the rotation on.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.view.View;

import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;
import com.zkmm.adsdk.AdListener;
import com.zkmm.adsdk.ErrorCode;
import com.zkmm.adsdk.ZKMMAdView;

public class AdAdapter_adwo40 extends AdWhirlAdapter implements AdListener {
	private ZKMMAdView adView;

	public AdAdapter_adwo40(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		if (adView != null) {
			adView.setListener(null);
			adView.setVisibility(View.GONE);
			adView = null;
		}
		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");

		// The layout is held weakly. If it has been collected, no view is built and no timeout
		// starts.
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}
		Activity activity = adWhirlLayout.activityReference.get();
		if (activity != null) {
			adView = new ZKMMAdView(activity, ration.key, false, 30);
			adView.setListener(this);
			showAdWithTimeout(adView);
		}
	}

	@Override
	public void onFailedToReceiveAd(ZKMMAdView adView, ErrorCode errorCode) {
		AdLog.debugObject(this, "onFailedToReceiveAd:" + errorCode.getErrorString());
		// Detaching the listener keeps any later callbacks from this view from reaching the
		// adapter after it has reported.
		this.adView.setListener(null);
		onAdFailed();

	}

	@Override
	public void onReceiveAd(ZKMMAdView adView) {
		AdLog.debugObject(this, "onReceiveAd");
		this.adView.setListener(null);
		onAdSuccess();
	}
}
