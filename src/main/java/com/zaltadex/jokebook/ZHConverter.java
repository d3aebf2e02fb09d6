/*
 * Chooses between two ChineseUtils calls by an int flag; only 0 selects traditional, so 1, -1 or
 * any other value gives simplified.
 */
package com.zaltadex.jokebook;

import com.luhuiguo.chinese.ChineseUtils;

/**
 * Converts between simplified and traditional Chinese.
 */
public class ZHConverter {
	public static final int TRADITIONAL = 0;

	/**
	 * TRADITIONAL (0) gives traditional Chinese; any other type gives simplified Chinese.
	 */
	public static String convert(String text, int type) {
		return type == TRADITIONAL ? ChineseUtils.toTraditional(text) : ChineseUtils.toSimplified(text);
	}
}
