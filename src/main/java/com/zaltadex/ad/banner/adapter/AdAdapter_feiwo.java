/*
 * Adapter that initializes the FwBannerManager banner with this ration's key, attaches it to the
 * layout, and then reports success.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;

import com.feiwo.view.FwBannerManager;
import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

public class AdAdapter_feiwo extends AdWhirlAdapter {

	public AdAdapter_feiwo(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");
		// Both the layout and its activity come from references that may be cleared; if either is
		// null, the method returns without reporting success or failure.
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}
		Activity activity = adWhirlLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		FwBannerManager.init(activity.getApplicationContext(), ration.key);
		FwBannerManager.setParentView(adWhirlLayout);
		onAdSuccess();
	}

}
