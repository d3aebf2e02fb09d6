// Stand-in for the InMobi banner SDK's ad request and its error code; with no network its settings change nothing.
package com.inmobi.androidsdk;

public class IMAdRequest {
	public enum ErrorCode {
		INVALID_APP_ID
	}

	public void setTestMode(boolean testMode) {
	}
}
