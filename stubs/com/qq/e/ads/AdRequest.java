// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad request; with no network its settings change nothing.
package com.qq.e.ads;

public class AdRequest {
	public void setTestAd(boolean testAd) {
	}

	public void setRefresh(int refresh) {
	}
}
