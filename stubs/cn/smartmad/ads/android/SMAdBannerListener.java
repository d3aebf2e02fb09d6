// Stand-in for the SmartMAD banner SDK's listener.
package cn.smartmad.ads.android;

public interface SMAdBannerListener {
	void onAppResumeFromAd(SMAdBannerView adView);

	void onAppSuspendForAd(SMAdBannerView adView);

	void onAttachedToScreen(SMAdBannerView adView, SMRequestEventCode code);

	void onClickedAd();

	void onClosedAdExpand(SMAdBannerView adView);

	void onDetachedFromScreen(SMAdBannerView adView);

	void onExpandedAd(SMAdBannerView adView);

	void onFailedToReceiveAd(SMAdBannerView adView, SMRequestEventCode code);

	void onLeaveApplication(SMAdBannerView adView);

	void onReceivedAd(SMAdBannerView adView);
}
