package com.zaltadex.jokebook;

/**
 * adBannerViewAttrs is read by position.
 */
public final class R$styleable {
	public static final int[] adBannerViewAttrs={
		0x7f010000, 0x7f010001, 0x7f010002
	};
	/**
	 * These are positions in adBannerViewAttrs, not resource IDs. For example, adSpaceId is index
	 * 0, which holds 0x7f010000, the value of R$attr.adSpaceId.
	 */
	public static final int cn_smartmad_ads_android_SMAdBannerView_adBannerAnimationType=2;
	public static final int cn_smartmad_ads_android_SMAdBannerView_adSize=1;
	public static final int cn_smartmad_ads_android_SMAdBannerView_adSpaceId=0;
}
