// Stand-in for the Baidu mobads banner SDK, which cannot be had here: a blank view, no network.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Once attached to a window it tells its listener that an ad is ready, or that it failed when no
 * app SID was set.
 */
public class AdView extends FrameLayout {
	private static String appSid;
	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (appSid == null || appSid.isEmpty()) {
			listener.onAdFailed("no app sid");
		} else {
			listener.onAdReady(this);
		}
	}
}
