package com.zaltadex.ad.banner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config: the banner style and the rations of each kind of ad. Every list starts empty, not
 * null.
 */
public class RationLists {
	public BannerStyle style = new BannerStyle();
	public List<AdRation> bannerRations = new ArrayList<AdRation>();
	public List<AdRation> pushRations = new ArrayList<AdRation>();
	public List<AdRation> wallRations = new ArrayList<AdRation>();
	public List<AdRation> splashRations = new ArrayList<AdRation>();
}
