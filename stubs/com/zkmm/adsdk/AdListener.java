// Stand-in for the adwo (ZKMM) banner SDK's listener.
package com.zkmm.adsdk;

public interface AdListener {
	void onReceiveAd(ZKMMAdView adView);

	void onFailedToReceiveAd(ZKMMAdView adView, ErrorCode errorCode);
}
