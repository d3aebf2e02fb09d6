/*
 * A Runnable that gives a still-reachable layout an AdWhirlManager when its activity is still
 * alive. It then either reloads the layout or marks it as not loading.
 */
package com.zaltadex.ad.banner;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

class InitTask  implements Runnable
{
	private WeakReference<AdWhirlLayout> layoutRef;
	
	public InitTask(AdWhirlLayout layout)
	{
		layoutRef = new WeakReference<AdWhirlLayout>(layout);
	}
	
	
	@Override
	public void run()
	{
		AdWhirlLayout layout = layoutRef.get();
		if ( layout != null )
		{
		    // Create the manager lazily, then reload only if the layout is attached
	        Activity realActivity = layout.activityReference.get();
	        if (realActivity != null) 
	        {
	            if (layout.adManager == null)
	            {
	            	Context ctx = realActivity.getApplicationContext();
	            	// The manager is given the application context, not the activity itself.
	            	layout.adManager = new AdWhirlManager(new WeakReference<Context>(ctx));
	            }

	            if (layout.attached)
	            {
	                layout.reload();
	            } 
	            else
	            {
	            	layout.loading = false;
	            }
	        }
		}
	}
}
