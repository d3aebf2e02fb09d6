// Stand-in for the adwo (ZKMM) banner SDK's error.
package com.zkmm.adsdk;

public class ErrorCode {
	private final String errorString;

	public ErrorCode(String errorString) {
		this.errorString = errorString;
	}

	public String getErrorString() {
		return errorString;
	}
}
