package com.zaltadex.ad.banner;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The manager is built once, from the application context rather than the activity.
 */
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
		AdWhirlLayout weakRef = layoutRef.get();
		if ( weakRef != null )
		{
		    // Create the manager lazily, then reload only if the layout is attached
	        Activity realActivity = weakRef.activityReference.get();
	        if (realActivity != null) 
	        {
	            if (weakRef.adManager == null)
	            {
	            	Context ctx = realActivity.getApplicationContext();
	            	weakRef.adManager = new AdWhirlManager(new WeakReference<Context>(ctx));
	            }

	            if (weakRef.attached)
	            {
	                weakRef.reload();
	            } 
	            else
	            {
	            	// Detached layout: the loading flag is cleared and no reload happens.
	            	weakRef.loading = false;
	            }
	        }
		}
	}
}
