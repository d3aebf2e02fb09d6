/*
 * Plain public fields with no checks; the banner layout and the push and splash managers read them
 * as given.
 */
package com.zaltadex.ad.banner.model;

/**
 * One configured ad network: its adapter name, its weight in the draw and the keys that its SDK
 * needs. Wall rations carry their address in key.
 */
public class AdRation {
	public String name;
	public int weight;
	public String key;
	public String key2;
}
