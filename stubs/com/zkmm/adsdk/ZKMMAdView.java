// Stand-in for the adwo (ZKMM) banner SDK, which cannot be had here: a blank view, no network.
package com.zkmm.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Once attached to a window it tells its listener that an ad was received, or that none was
 * when it has no publisher id.
 */
public class ZKMMAdView extends FrameLayout {
	private final String publisherId;
	private AdListener listener;

	public ZKMMAdView(Activity activity, String publisherId, boolean testMode, int refreshSeconds) {
		super(activity);
		this.publisherId = publisherId;
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (publisherId == null || publisherId.isEmpty()) {
			listener.onFailedToReceiveAd(this, new ErrorCode("no publisher id"));
		} else {
			listener.onReceiveAd(this);
		}
	}
}
