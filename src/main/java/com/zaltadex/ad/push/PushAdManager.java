/*
 * Holds one application context for the process. On each request it walks the current push
 * rations, builds a fresh adapter for each one by name and asks that adapter once for an ad.
 */
package com.zaltadex.ad.push;

import android.content.Context;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.ad.log.AdLog;

import java.lang.ref.WeakReference;

/**
 * Process-wide singleton that asks the push ad sources for ads.
 */
public class PushAdManager {
	private static PushAdManager instance = null;
	private Context context;

	private PushAdManager(Context context) {
		this.context = context;
	}

	public static synchronized PushAdManager getInstance(Context context) {
		// The first caller's context is kept; later arguments are ignored.
		if (instance == null)
			instance = new PushAdManager(context.getApplicationContext());
		return instance;
	}

	/**
	 * Every push ration with nonzero weight is asked once. Adapter instances are not kept.
	 */
	public void onRequestAdRepeat() {
		// The config is looked up on every call, so a newly installed config applies from the next
		// request.
		for (AdRation ration : AdConfigLoader.getInstance(new WeakReference<Context>(context))
				.getConfig().pushRations) {
			if (ration.weight == 0) {
				continue;
			}
			// Caught per ration so one failing adapter does not stop the rest.
			try {
				PushAdAdapter adapter = PushAdAdapter.getAdapter(ration.name, context, ration);
				if (adapter != null) {
					AdLog.debugObject(this, "calling " + ration.name + ".onAdapterRequestAd()");
					adapter.onAdapterRequestAd();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
