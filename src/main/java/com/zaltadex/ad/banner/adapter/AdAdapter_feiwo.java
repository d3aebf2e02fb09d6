package com.zaltadex.ad.banner.adapter;

import android.app.Activity;

import com.feiwo.view.FwBannerManager;
import com.zaltadex.ad.b.a;
import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.a.d;

public class AdAdapter_feiwo extends AdWhirlAdapter {

	public AdAdapter_feiwo(AdWhirlLayout adWhirlLayout, d ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdapterHandle() {
		a.a(this, "onAdapterHandle");
		// If the layout or its activity is already gone, return without reporting success.
		AdWhirlLayout adCall = adWhirlLayoutReference.get();
		if (adCall == null) {
			return;
		}
		Activity context = adCall.activityReference.get();
		if (context == null) {
			return;
		}
		FwBannerManager.init(context.getApplicationContext(), ration.c);
		FwBannerManager.setParentView(adCall);
		// Success is reported right after setup, without waiting for a banner to load.
		onAdSuccess();
	}

}
