/*
 * A Runnable that calls reload() on the layout if the layout is still reachable; the weak
 * reference keeps a queued task from holding the layout alive.
 */
package com.zaltadex.ad.banner;

import java.lang.ref.WeakReference;

class ReloadTask  implements Runnable {

	private WeakReference<AdWhirlLayout> layoutRef;
	
	public ReloadTask(AdWhirlLayout layout)
	{
		layoutRef = new WeakReference<AdWhirlLayout>(layout);
	}
	
	@Override
	public void run()
	{
		AdWhirlLayout layout = layoutRef.get();
		if ( layout != null )
		{
			layout.reload();
		}
	}

}
