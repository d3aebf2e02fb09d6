/*
 * Hex-encodes bytes through a sixteen-digit table; the output is always twice the input's length.
 */
package com.zaltadex.ad.banner;

public class HexUtils {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Two lowercase hex digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
	 */
	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask drops sign bits: (byte) 0xa0 >> 4 is -6, and & 0x0f turns it into 10, digit
			// 'a'.
			sb.append(DIGITS[(b >> 4) & 0x0f]);
			sb.append(DIGITS[b & 0x0f]);
		}
		return sb.toString();
	}
}
