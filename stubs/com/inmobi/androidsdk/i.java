// Stand-in for the InMobi banner SDK's ad request.
package com.inmobi.androidsdk;

public class i {
	public boolean testMode;

	public void a(boolean testMode) {
		this.testMode = testMode;
	}
}
