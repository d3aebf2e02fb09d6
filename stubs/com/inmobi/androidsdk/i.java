// Stand-in for the InMobi banner SDK's ad request; with no network its settings change nothing.
package com.inmobi.androidsdk;

public class i {
	public void a(boolean testMode) {
	}
}
