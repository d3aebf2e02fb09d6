package com.zaltadex.jokebook;

public final class R$attr {
	/**
	 * Attribute IDs for the ad banner view. R$styleable lists these same three values in this
	 * order, so each must match its entry there.
	 */
	public static final int adBannerAnimationType=0x7f010002;
	public static final int adSize=0x7f010001;
	public static final int adSpaceId=0x7f010000;
}
