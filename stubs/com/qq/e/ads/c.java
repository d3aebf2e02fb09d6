// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad request; with no network its settings change nothing.
package com.qq.e.ads;

public class c {
	public void a(boolean testAd) {
	}

	public void a(int refresh) {
	}
}
