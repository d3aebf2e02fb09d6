package com.zaltadex.ad.banner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups rations by state. Every list starts empty, not null.
 */
public class RationLists {
	public BannerStyle stats = new BannerStyle();
	public List<AdRation> pending = new ArrayList<AdRation>();
	public List<AdRation> active = new ArrayList<AdRation>();
	public List<AdRation> failed = new ArrayList<AdRation>();
	public List<AdRation> succeeded = new ArrayList<AdRation>();
}
