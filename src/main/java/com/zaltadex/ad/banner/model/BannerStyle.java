/*
 * Plain holder of public fields; each colour is kept as four separate int channels rather than one
 * packed value.
 */
package com.zaltadex.ad.banner.model;

/**
 * The "extra" section of the ad config. cycleTime is the banner rotation in seconds; it stays 30
 * until a config is installed.
 */
public class BannerStyle {
	public int cycleTime = 30;
	public int locationOn;
	public int transition;

	public int backgroundRed;
	public int backgroundGreen;
	public int backgroundBlue;
	public int backgroundAlpha;

	public int textRed;
	public int textGreen;
	public int textBlue;
	public int textAlpha;
}
