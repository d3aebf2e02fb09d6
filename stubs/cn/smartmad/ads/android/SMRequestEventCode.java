// Stand-in for the SmartMAD banner SDK's request result code.
package cn.smartmad.ads.android;

public enum SMRequestEventCode {
	INVALID_ID
}
