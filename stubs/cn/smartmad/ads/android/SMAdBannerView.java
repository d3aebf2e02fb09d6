// Stand-in for the SmartMAD banner SDK's view, which cannot be had here: a blank view, no network.
package cn.smartmad.ads.android;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Once attached to a window it tells its listener that an ad was received, or that none was when
 * the application id or the ad space id is missing.
 */
public class SMAdBannerView extends FrameLayout {
	private final String adSpaceId;
	private SMAdBannerListener listener;

	public SMAdBannerView(Activity activity, String adSpaceId, int animationType) {
		super(activity);
		this.adSpaceId = adSpaceId;
	}

	public void setSMAdBannerListener(SMAdBannerListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (SMAdManager.applicationId == null || SMAdManager.applicationId.isEmpty()
				|| adSpaceId == null || adSpaceId.isEmpty()) {
			listener.onFailedToReceiveAd(this, SMRequestEventCode.INVALID_ID);
		} else {
			listener.onReceivedAd(this);
		}
	}
}
