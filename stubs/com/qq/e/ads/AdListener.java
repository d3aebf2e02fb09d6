// Stand-in for the GDT (com.qq.e.ads) banner SDK's listener.
package com.qq.e.ads;

public interface AdListener {
	void onAdReceiv();

	void onNoAd();
}
