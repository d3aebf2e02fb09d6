/*
 * A Runnable that adds an AdWhirlLayout to a given ViewGroup when run, and skips the add if the
 * layout has been garbage-collected.
 */
package com.zaltadex.ad.banner;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AddViewTask    implements Runnable
{
	
	private WeakReference<AdWhirlLayout> layoutRef;
	/**
	 * The container is held strongly, unlike the layout.
	 */
	private ViewGroup container;
	
	public AddViewTask(AdWhirlLayout  layout, ViewGroup container)
	{
		layoutRef = new WeakReference<AdWhirlLayout>(layout);
		this.container =container;
	}
	
	@Override
	public void run()
	{
		AdWhirlLayout layout = layoutRef.get();
		if ( layout != null )
		{
			layout.addToContainer(container);
		}
	}

}
