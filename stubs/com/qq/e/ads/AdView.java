// Stand-in for the GDT (com.qq.e.ads) banner SDK's view, which cannot be had here: a blank view, no network.
package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Once attached to a window after a request, it tells its listener that an ad was received, or
 * that there is none when an id is missing.
 */
public class AdView extends FrameLayout {
	private final String appId;
	private final String positionId;
	private AdListener listener;
	private AdRequest request;

	public AdView(Activity activity, AdSize size, String appId, String positionId) {
		super(activity);
		this.appId = appId;
		this.positionId = positionId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void fetchAd(AdRequest request) {
		this.request = request;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null || request == null) {
			return;
		}
		if (appId == null || appId.isEmpty() || positionId == null || positionId.isEmpty()) {
			listener.onNoAd();
		} else {
			listener.onAdReceiv();
		}
	}
}
