/*
 * Runs the Umeng update check unless the manifest channel is "ad" or "ChannelID"; a null channel
 * still gets the check.
 */
package com.zaltadex.util;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UpdateHelper {
	public static void checkUpdate(Context context){
		String umengChn = DeviceInfo.getUmengChannel(context);
		if (!"ad".equals(umengChn) && !"ChannelID".equals(umengChn)) {
			UmengUpdateAgent.update(context);
		}
	}

}
