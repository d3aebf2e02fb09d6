/*
 * Puts up the floating wall-ad button and sends its clicks to an adapter for a weighted pick from
 * the configured wall rations. createView checks the gates, attaches the click handler, adds the
 * view to the window manager and then initialises the adapters; destroyView takes the view off
 * again.
 */
package com.zaltadex.ad.wall;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.banner.model.RationLists;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.ad.config.AdSelector;
import com.zaltadex.ad.log.AdLog;
import com.zaltadex.util.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class WallAdManager {
	/**
	 * The first call fixes the instance and its activity, and later calls ignore their argument.
	 */
	private static WallAdManager wallAdManager = null;
	private FloatView floatView = null;
	Activity activity;
	
	private WallAdManager(Activity activity) {
		this.activity = activity;
	}
	
	public static synchronized WallAdManager getInstance(Activity activity) {
		if (wallAdManager == null)
			wallAdManager = new WallAdManager(activity);
		return wallAdManager;
	}
	
	/**
	 * Creates an adapter for each ration with non-zero weight and runs its init hook. An exception
	 * from one ration is printed and the loop goes on; the instances are not kept.
	 */
	private void initAdapter()
	{
		RationLists rationLists = AdConfigLoader.getInstance(new WeakReference<Context>(activity.getApplicationContext())).getConfig();
		List<AdRation> wallRations = rationLists.wallRations;

		WallAdAdapter adapter = null;
		for (AdRation ration : wallRations) {
		    if (ration.weight == 0) {
		        continue;
		    }
		    try {
		    	adapter = WallAdAdapter.getAdapter(ration.name, this.activity, ration);

		        if (adapter != null) {
		            AdLog.debugObject(this, "calling " + ration.name + ".onAdapterInit()");
		            adapter.onAdapterInit();
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
	}
	
	public void createView() {
		Context appContext = activity.getApplicationContext();
		RationLists rationLists = AdConfigLoader.getInstance(new WeakReference<Context>(appContext)).getConfig();
		AdRation ad = AdSelector.getInstance(activity).pickWeighted(rationLists.wallRations);
		// No button appears when no ration can be picked or the device is not on Wi-Fi.
		if (ad == null)
			return;
		
		if (!DeviceInfo.isWifiConnected(activity))
			return;
		
		floatView = new FloatView(appContext);
		
		floatView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Each click picks again from the current config, so the ration used can differ
				// from the one checked in createView.
				RationLists rationLists = AdConfigLoader.getInstance(new WeakReference<Context>(activity.getApplicationContext())).getConfig();
				AdRation ad = AdSelector.getInstance(activity).pickWeighted(rationLists.wallRations);
				try {
					WallAdAdapter wallAdAdapter = WallAdAdapter.getAdapter(ad.name, activity, ad);
					if (wallAdAdapter != null) {
						AdLog.debugObject(this, "calling " + ad.name + ".onAdapterRequestAd()");
						wallAdAdapter.onAdapterRequestAd();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		WindowManager windowManager = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams windowParams = ((FloatApplication)activity.getApplication()).getWindowParams(); 
        // The params were filled in by the FloatView constructor, so they must come from the same
        // application getter.
        windowManager.addView(floatView, windowParams);
        
        initAdapter();
	}
	
	public void destroyView() {
		// The null check makes a repeat call, or a call before createView, do nothing.
		if (floatView != null) {
			WindowManager windowManager = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(floatView);
			floatView = null;
		}
	}
}
