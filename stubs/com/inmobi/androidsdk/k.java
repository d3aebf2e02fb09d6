// Stand-in for the InMobi banner SDK's error code.
package com.inmobi.androidsdk;

public enum k {
	INVALID_APP_ID
}
