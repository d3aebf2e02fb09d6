/*
 * Attaches a new AdWhirlLayout, built from the activity, to a RelativeLayout as a banner that
 * fills the width and wraps its content height.
 */
package com.zaltadex.ad.banner;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class BannerHelper {
	
	public static void addBannerTo(Activity activity, RelativeLayout l, LinearLayout layout) {
		// When the RelativeLayout is null, no banner is created.
		if ( l != null )
		{
			AdWhirlLayout awl = new AdWhirlLayout(activity);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			l.addView(awl, layoutParams);
		}
	}
	
}
