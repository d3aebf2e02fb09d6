package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.view.View;

import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;
import com.qq.e.ads.b;
import com.qq.e.ads.c;
import com.qq.e.ads.e;
import com.qq.e.ads.f;

/**
 * Found by reflection when ration.name is "gdt".
 */
public class AdAdapter_gdt extends AdWhirlAdapter implements b {

	private f adView;

	public AdAdapter_gdt(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdReceiv() {
		AdLog.debugObject(this, "onAdReceiv");
		adView.a((b) null);
		onAdSuccess();
	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		if (adView != null) {
			// Detach the listener before dropping the view so that a late SDK result no longer
			// reaches this adapter.
			adView.a((b) null);
			adView.setVisibility(View.GONE);
			adView = null;
		}

		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");

		// If the layout or activity has been collected, nothing is shown and no timeout starts.
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}

		Activity activity = adWhirlLayout.activityReference.get();
		if (activity != null) {
			// Both ration.key and ration.key2 go into the view constructor.
			adView = new f(activity, e.a, ration.key, ration.key2);
			c request = new c();
			request.a(false);
			request.a(31);
			adView.a(this);
			adView.a(request);
			showAdWithTimeout(adView);
		}
	}

	@Override
	public void onNoAd() {
		AdLog.debugObject(this, "onNoAd");
		adView.a((b) null);
		onAdFailed();
	}

}
