// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad size.
package com.qq.e.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
