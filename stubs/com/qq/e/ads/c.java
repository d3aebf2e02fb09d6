// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad request.
package com.qq.e.ads;

public class c {
	public boolean testAd;
	public int refresh;

	public void a(boolean testAd) {
		this.testAd = testAd;
	}

	public void a(int refresh) {
		this.refresh = refresh;
	}
}
