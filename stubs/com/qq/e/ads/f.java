// Stand-in for the GDT (com.qq.e.ads) banner SDK's view, which cannot be had here: a blank view, no network.
package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Once attached to a window after a request, it tells its listener that an ad was received, or
 * that there is none when an id is missing.
 */
public class f extends FrameLayout {
	private final String appId;
	private final String positionId;
	private b listener;
	private c request;

	public f(Activity activity, e size, String appId, String positionId) {
		super(activity);
		this.appId = appId;
		this.positionId = positionId;
	}

	public void a(b listener) {
		this.listener = listener;
	}

	public void a(c request) {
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
