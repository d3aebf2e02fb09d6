/*
 * Loads a banner from the com.qq.e.ads SDK. onAdapterHandle builds a banner-sized AdView from the
 * ration's two keys, makes this adapter its listener, fetches an ad and passes the view to
 * showAdWithTimeout. onAdReceiv and onNoAd each detach the listener before reporting success or
 * failure to the base class. onAdapterDestroy hides and drops the view.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.view.View;

import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class AdAdapter_gdt extends AdWhirlAdapter implements AdListener {

	private AdView adView;

	public AdAdapter_gdt(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdReceiv() {
		AdLog.debugObject(this, "onAdReceiv");
		adView.setAdListener(null);
		onAdSuccess();
	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		if (adView != null) {
			// Detach the listener before dropping the view so that a late SDK result no longer
			// reaches this adapter.
			adView.setAdListener(null);
			adView.setVisibility(View.GONE);
			adView = null;
		}

		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");

		// If the weakly held layout or its activity is gone, nothing is fetched and no timeout is
		// started.
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}

		Activity activity = adWhirlLayout.activityReference.get();
		if (activity != null) {
			adView = new AdView(activity, AdSize.BANNER, ration.key, ration.key2);
			AdRequest request = new AdRequest();
			request.setTestAd(false);
			request.setRefresh(31);
			// The listener is registered before fetchAd, so a result from this fetch reaches this
			// adapter.
			adView.setAdListener(this);
			adView.fetchAd(request);
			showAdWithTimeout(adView);
		}
	}

	@Override
	public void onNoAd() {
		AdLog.debugObject(this, "onNoAd");
		adView.setAdListener(null);
		onAdFailed();
	}

}
