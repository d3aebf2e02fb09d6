// Stand-in for the InMobi banner SDK's listener.
package com.inmobi.androidsdk;

public interface IMAdListener {
	void onAdRequestCompleted(IMAdView adView);

	void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

	void onDismissAdScreen(IMAdView view);

	void onLeaveApplication(IMAdView view);

	void onShowAdScreen(IMAdView view);
}
