/*
 * Sets up ad settings once at construction by storing the default locale string and a hex MD5
 * digest in public fields. Each step is logged through AdLog, and neither field is changed again
 * in this class.
 */
package com.zaltadex.ad.banner;

import android.content.Context;

import com.zaltadex.ad.log.AdLog;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AdWhirlManager {
	public String locale;
	
	public String deviceHash;
	
	private WeakReference<Context> contextRef;
	
	public AdWhirlManager(WeakReference<Context> contextRef) {
		AdLog.info(this, "Creating adWhirlManager...");
		this.contextRef = contextRef;
		// Locale.toString() yields forms such as "en_US", or just "en" when no country is set.
		locale = Locale.getDefault().toString();
		AdLog.debugObject(this, "Locale is: " + locale);
		try {
			
			MessageDigest md = MessageDigest.getInstance("MD5");
			
			StringBuffer sb = new StringBuffer("android_id");
			sb.append("AdWhirl");
			byte[] hashedDeviceIdBytes = md.digest(sb.toString().getBytes());
			deviceHash = HexUtils.toHex(hashedDeviceIdBytes);
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, a fixed fallback keeps deviceHash non-null after
			// construction.
			deviceHash = "00000000000000000000000000000000";
		}

		AdLog.debugObject(this, "Hashed device ID is: " + deviceHash);
		
		AdLog.info(this, "Finished creating adWhirlManager");
	}
}
