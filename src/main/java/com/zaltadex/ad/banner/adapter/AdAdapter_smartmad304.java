/*
 * Shows a SmartMad banner in the rotation. onAdapterHandle first sets SMAdManager's static
 * application id, refresh interval and precache from the ration keys and the layout config. It
 * then builds an SMAdBannerView for slot key2, listens to it and passes it to showAdWithTimeout.
 * Only onReceivedAd and onFailedToReceiveAd act: each detaches the listener and then reports to
 * the base class. onAdapterDestroy hides and drops the view.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.view.View;

import cn.smartmad.ads.android.SMAdBannerListener;
import cn.smartmad.ads.android.SMAdBannerView;
import cn.smartmad.ads.android.SMAdManager;
import cn.smartmad.ads.android.SMRequestEventCode;

import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

public class AdAdapter_smartmad304 extends AdWhirlAdapter implements
		SMAdBannerListener {

	private SMAdBannerView adView;

	public AdAdapter_smartmad304(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		if (adView != null) {
			adView.setSMAdBannerListener(null);
			adView.setVisibility(View.GONE);
			adView = null;
		}
		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}

		Activity activity = adWhirlLayout.activityReference.get();

		if (activity != null) {
			// These SMAdManager calls are static. They apply manager-wide and run before the
			// banner view is constructed.
			SMAdManager.setApplicationId(activity, this.ration.key);
			// Derived from the layout config. For example, a cycleTime of 30 sets 32 here.
			SMAdManager.setAdRefreshInterval(adWhirlLayout.getConfig().cycleTime + 2);
			// Precaching uses key2, the same slot id that the banner view below is built with.
			SMAdManager.enableAdPrecache(activity, this.ration.key2, 1);
			// The final argument is passed straight to the SDK.
			this.adView = new SMAdBannerView(activity, this.ration.key2, 0);
			this.adView.setSMAdBannerListener(this);
			showAdWithTimeout(this.adView);
		}
	}

	@Override
	public void onAppResumeFromAd(SMAdBannerView adView) {
	}

	@Override
	public void onAppSuspendForAd(SMAdBannerView adView) {
	}

	@Override
	public void onAttachedToScreen(SMAdBannerView adView,
			SMRequestEventCode code) {
	}

	@Override
	public void onClickedAd() {
	}

	@Override
	public void onClosedAdExpand(SMAdBannerView adView) {
	}

	@Override
	public void onDetachedFromScreen(SMAdBannerView adView) {
	}

	@Override
	public void onExpandedAd(SMAdBannerView adView) {
	}

	@Override
	public void onFailedToReceiveAd(SMAdBannerView adView, SMRequestEventCode code) {
		// Unlike the success path, this failure is not logged here. The base onAdFailed still
		// logs.
		this.adView.setSMAdBannerListener(null);
		onAdFailed();
	}

	@Override
	public void onLeaveApplication(SMAdBannerView adView) {
	}

	@Override
	public void onReceivedAd(SMAdBannerView adView) {
		// Reporting success lets the layout schedule the next rotation through
		// rotateThreadedDelayed.
		this.adView.setSMAdBannerListener(null);
		onAdSuccess();
	}
}
