// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad size.
package com.qq.e.ads;

public class e {
	public static final e a = new e(320, 50);

	public final int width;
	public final int height;

	e(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
