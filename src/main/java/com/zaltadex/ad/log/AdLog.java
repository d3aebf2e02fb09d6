/*
 * Static helpers that forward messages to android.util.Log at debug, info or error level. The
 * prefix is taken either from a given Class or from an object's runtime class.
 */
package com.zaltadex.ad.log;

import android.util.Log;

/**
 * Every method logs under the tag "iiAdSDK" with the class name as prefix, e.g.
 * "com.zaltadex.ad.banner.TrimTask->in calcRevokeList".
 */
public class AdLog 
{
	public static void debug(Class   clazz, String info)
	{
		Log.d("iiAdSDK", clazz.getName() + "->" + info);
	}
	
	/**
	 * The throwable is passed to Log.e, which also logs its stack trace.
	 */
	public static void error(Class clazz, String info, Throwable throwable)
	{
		Log.e("iiAdSDK", clazz.getName() + "->" + info, throwable);
	}
	
	/**
	 * The object must be non-null, because getClass() on null throws NullPointerException; this
	 * applies to each method here that takes an Object.
	 */
	public static void debugObject(Object  object, String info)
	{
		Log.d("iiAdSDK", object.getClass().getName() + "->" + info);
	}

	public static void errorObject(Object  object, String info, Throwable throwable)
	{
		Log.e("iiAdSDK", object.getClass().getName() + "->" + info, throwable);
	}

	public static void errorClass(Class   clazz, String info)
	{
		Log.e("iiAdSDK", clazz.getName() + "->" + info);
	}
	
	
	
	public static void info(Object object, String message)
	{
		Log.i("iiAdSDK", object.getClass().getName() + "->" + message);
		
	}
	
	public static void errorMessage(Object object, String error)
	{
		Log.e("iiAdSDK", object.getClass().getName() + "->" + error);
	}


}
