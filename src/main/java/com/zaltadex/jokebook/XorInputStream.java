/*
 * Wraps another stream and XORs each byte it reads with a repeating key, so the asset files can be
 * read as XML. Only the single-byte read is overridden.
 */
package com.zaltadex.jokebook;

import java.io.IOException;
import java.io.InputStream;

public class XorInputStream extends InputStream {
	private byte[] key;
	private InputStream source;

	// placeholder: the key the bundled assets were encoded with goes here
	public static final byte[] XOR_KEY = new byte[] { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };

	public XorInputStream(InputStream source) {
		this.source = source;
		this.key = XOR_KEY;
	}

	private long position;

	@Override
	public int read() throws IOException {
		int encByte;
		int ret;

		encByte = source.read();

		if (encByte != -1) {
			// position counts the bytes decoded so far and picks the key byte cyclically, so with
			// this 8-byte key the ninth byte uses key[0] again.
			ret = (byte) encByte ^ key[(int) (position % key.length)];
			position++;
		} else {
			ret = -1;
		}

		return ret;
	}

}
