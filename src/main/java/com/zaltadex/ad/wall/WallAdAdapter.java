/*
 * Maps an ad source name to a subclass in this package by reflection, and defines the request,
 * destroy and init hooks that each source implements.
 */
package com.zaltadex.ad.wall;

import android.app.Activity;

import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class WallAdAdapter{
	
	/**
	 * Builds the class name by convention, so "custurl" becomes WallAdAdapter_custurl in this
	 * package, and then calls its public (Activity, AdRation) constructor. Any reflective failure
	 * is logged and the method returns null, so callers must check for null.
	 */
	public static WallAdAdapter getAdapter(String adName, Activity context, AdRation ration) {
		String adapterClassName =
		    WallAdAdapter.class.getPackage().getName() + ".WallAdAdapter_" + adName;

		AdLog.debug(WallAdAdapter.class, "adapterClassName: " + adapterClassName);

		WallAdAdapter wallAdAdapter = null;
		try {
		    Class<?> adapterClass = Class.forName(adapterClassName);
		    Constructor<?> adapterConstructor =
		        adapterClass.getConstructor(new Class[] { Activity.class, AdRation.class });
		    wallAdAdapter = (WallAdAdapter) adapterConstructor
		        .newInstance(new Object[] { context, ration });
		} catch (ClassNotFoundException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		} catch (SecurityException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		} catch (NoSuchMethodException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		} catch (InvocationTargetException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		} catch (IllegalAccessException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		} catch (InstantiationException e) {
		    AdLog.error(WallAdAdapter.class, "Exception in getAdapter", e);
		}

		return wallAdAdapter;
	}
	
	/**
	 * Does the same lookup without creating an instance.
	 */
	public static boolean isValidAdapter(String adName) {
		String adapterClassName =
		    WallAdAdapter.class.getPackage().getName() + ".WallAdAdapter_" + adName;

		   Class<?> c = null;
		  try {
		   c = Class.forName(adapterClassName);

		   // getConstructor throws instead of returning null, so the method gives true exactly
		   // when the class and that constructor both exist.
		   Constructor<?> constructor = c.getConstructor(new Class[] { Activity.class, AdRation.class });
		   if (constructor != null)
		    return true;
		  }
		  catch (ClassNotFoundException | SecurityException | NoSuchMethodException e) {
		      return false;
		  }
		  return false;
	}
	
	/**
	 * 请求Ad
	 */
    public abstract void onAdapterRequestAd();
    
    /**
     * 销毁Ad
     */
    public abstract void onAdapterDestroyAd();
    
    /**
     * 初始化Ad
     */
    public abstract void onAdapterInit();
	
	
}
