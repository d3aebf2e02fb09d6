/*
 * Wraps the InMobi IMAdView in the banner rotation. onAdapterHandle builds the view from the
 * ration key, attaches a non-test request, loads an ad, registers this adapter as the listener and
 * hands the view to showAdWithTimeout. The request callbacks detach the listener and report the
 * outcome to the base class. The screen and leave-application callbacks do nothing.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.view.View;

import com.inmobi.androidsdk.IMAdView;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

public class AdAdapter_inmobi362 extends AdWhirlAdapter implements IMAdListener {

	/**
	 * Set only in onAdapterHandle and cleared in onAdapterDestroy. The callbacks use this field,
	 * not their view parameter.
	 */
	IMAdView adView;

	public AdAdapter_inmobi362(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdRequestCompleted(IMAdView adView) {
		AdLog.debugObject(this, "onAdRequestCompleted");
		this.adView.setIMAdListener(null);
		onAdSuccess();
	}

	@Override
	public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
		AdLog.debugObject(this, "onAdRequestFailed");
		this.adView.setIMAdListener(null);
		onAdFailed();
	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		if (adView != null) {
			this.adView.setIMAdListener(null);
			this.adView.setVisibility(View.GONE);
			adView = null;
		}
		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");

		// getAdActivity returns null when either the layout or its activity has been collected. In
		// that case no view is built.
		Activity activity = getAdActivity();
		if (activity != null) {
			IMAdRequest request = new IMAdRequest();
			request.setTestMode(false);
			adView = new IMAdView(activity, 15, ration.key);
			adView.setIMAdRequest(request);
			adView.loadNewAd(request);
			// The listener is registered only after loadNewAd has been called on the view.
			adView.setIMAdListener(this);
			showAdWithTimeout(adView);
		}
	}

	@Override
	public void onDismissAdScreen(IMAdView view) {
	}

	@Override
	public void onLeaveApplication(IMAdView view) {
	}

	@Override
	public void onShowAdScreen(IMAdView view) {
	}

}
