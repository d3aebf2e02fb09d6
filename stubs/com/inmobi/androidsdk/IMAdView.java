// Stand-in for the InMobi banner SDK's view, which cannot be had here: a blank view, no network.
package com.inmobi.androidsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Once attached to a window after an ad was asked for, it tells its listener that the request
 * completed, or that it failed when there is no app id.
 */
public class IMAdView extends FrameLayout {
	private final String appId;
	private IMAdListener listener;
	private boolean requested;

	public IMAdView(Activity activity, int adSize, String appId) {
		super(activity);
		this.appId = appId;
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks for an ad with the request.
	 */
	public void loadNewAd(IMAdRequest request) {
		requested = true;
	}

	public void setIMAdRequest(IMAdRequest request) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null || !requested) {
			return;
		}
		if (appId == null || appId.isEmpty()) {
			listener.onAdRequestFailed(this, IMAdRequest.ErrorCode.INVALID_APP_ID);
		} else {
			listener.onAdRequestCompleted(this);
		}
	}
}
