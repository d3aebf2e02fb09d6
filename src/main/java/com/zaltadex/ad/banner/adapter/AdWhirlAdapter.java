/*
 * Base of every banner network adapter. handle turns a ration name into an adapter class by
 * reflection, records an impression and calls the subclass's onAdapterHandle. The subclass builds
 * its SDK view and hands it to showAdWithTimeout, which posts the view into the layout and starts
 * a timeout. SDK callbacks end in onAdSuccess or onAdFailed: these record the result with
 * ImpressionTracker and tell the layout to rotate or roll over. The layout is held only through a
 * weak reference, and each use checks for null.
 */
package com.zaltadex.ad.banner.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zaltadex.ad.banner.AddViewTask;
import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.ImpressionTracker;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 
 * 广告加载顶层动态加载器
 * 
 */
public abstract class AdWhirlAdapter {
	/**
	 * A weak reference, so a pending adapter does not keep the layout alive. Every read must check
	 * for null.
	 */
	protected final WeakReference<AdWhirlLayout> adWhirlLayoutReference;
	protected AdRation ration;

	public AdWhirlAdapter(AdWhirlLayout adWhirlLayout, AdRation adRation) {
		adWhirlLayoutReference = new WeakReference<AdWhirlLayout>(adWhirlLayout);
		ration = adRation;
	}

	/**
	 * 根据各个平台的返回的广告类型设置加载的广告适配器
	 * 
	 * @param adWhirlLayout
	 *            广告布局
	 * @param ration
	 *            具体配置实体
	 * @return adapter 返回相应的广告适配器
	 */
	private static AdWhirlAdapter getAdapter(AdWhirlLayout adWhirlLayout,
			AdRation ration) {
		AdWhirlAdapter adapter = null;
		try {
			String adClassPath = AdWhirlAdapter.class.getPackage().getName();
			// For example, ration.name "gdt" gives com.zaltadex.ad.banner.adapter.AdAdapter_gdt.
			// Renaming an adapter class stops configs with the old name from matching.
			String adapterClassName = adClassPath + ".AdAdapter_" + ration.name;
			AdLog.debug(AdWhirlAdapter.class, "adapterClassName: " +
					adapterClassName);
			adapter = getNetworkAdapter(adapterClassName,
					adWhirlLayout, ration);
		} catch (VerifyError e) {
			Log.e("AdWhirl", "Caught VerifyError", e);
			adapter = unknownAdNetwork(adWhirlLayout, ration);
		}
		return adapter;
	}

	private static AdWhirlAdapter getNetworkAdapter(String adapterClassName,
			AdWhirlLayout adWhirlLayout, AdRation ration) {
		Class<?> adapterClass;
		AdWhirlAdapter adapter = null;
		try {
			// Every reflective failure below is swallowed, and the adapter stays null. This
			// includes an exception thrown inside the adapter constructor.
			adapterClass = Class.forName(adapterClassName);
			Constructor<?> adapterLayoutAndRationConstructor = adapterClass
					.getConstructor(new Class[] { AdWhirlLayout.class,
							AdRation.class });
			adapter = (AdWhirlAdapter) adapterLayoutAndRationConstructor
					.newInstance(new Object[] { adWhirlLayout, ration });
		} catch (ClassNotFoundException e) {
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		}
		// unknownAdNetwork only logs and returns null, so this method returns null for any
		// unsupported name.
		if (adapter == null) {
			adapter = unknownAdNetwork(adWhirlLayout, ration);
		}
		return adapter;
	}

	/**
	 * 处理用哪个广告适配器
	 */
	public static AdWhirlAdapter handle(AdWhirlLayout adWhirlLayout,
			AdRation ration) throws Exception {
		AdWhirlAdapter adapter = getAdapter(adWhirlLayout, ration);
		// A null adapter means the ration name matched no loadable class with the required
		// constructor.
		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}

		AdLog.debug(AdWhirlAdapter.class, "Valid adapter, calling handle()");
		try {
			// The impression is recorded before onAdapterHandle runs, so it counts even when the
			// handler throws.
			ImpressionTracker.getInstance().recordImpression(ration.name);
			adapter.onAdapterHandle();
		} catch (Exception excep) {
			excep.printStackTrace();
			// The original exception is only printed. Callers see a new Exception that names the
			// adapter class.
			throw new Exception("Exception in handel with adapter "
					+ adapter.getClass().getName());
		}
		return adapter;
	}

	/**
	 * 验证中是否包含这个广告适配器
	 */
	public static boolean isValidAdapter(String adapterClassName) {
		// The result stays true only if the class loads and has a public (AdWhirlLayout, AdRation)
		// constructor. Unlike getNetworkAdapter, nothing is instantiated.
		boolean flag = true;
		try {
			String path = AdWhirlAdapter.class.getPackage().getName()
					+ ".AdAdapter_" + adapterClassName;
			Class<?> adapterClass = Class.forName(path);
			Constructor<?> adapterLayoutAndRationConstructor = adapterClass
					.getConstructor(new Class[] { AdWhirlLayout.class,
							AdRation.class });
			if (adapterLayoutAndRationConstructor == null) {
				flag = false;
			}
		} catch (ClassNotFoundException e) {
			flag = false;
		} catch (SecurityException e) {
			flag = false;
		} catch (NoSuchMethodException e) {
			flag = false;
		}

		return flag;
	}

	/**
	 * 记录不支持的广告平台，返回null
	 */
	private static AdWhirlAdapter unknownAdNetwork(
			AdWhirlLayout adWhirlLayout, AdRation ration) {
		AdLog.errorClass(AdWhirlAdapter.class,
				"Unsupported ration name: " + ration.name);
		return null;
	}

	/**
	 * Posts the view to the layout's handler without starting a load timeout, unlike
	 * showAdWithTimeout.
	 */
	public void addView(ViewGroup adView) {
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout != null) {
			adWhirlLayout.handler.post(new AddViewTask(adWhirlLayout, adView));
		}
	}

	/**
	 * 从AdWhirlLayout中获取广告所在的Activity
	 */
	protected Activity getAdActivity() {
		AdWhirlLayout adWhirlLayout = this.adWhirlLayoutReference
				.get();
		if (adWhirlLayout == null) {
			return null;
		}
		return adWhirlLayout.activityReference.get();
	}

	/**
	 * Records FAILED for this ration, then asks the layout to roll over. Exceptions are logged and
	 * not passed back to the SDK callback that called this.
	 */
	public void onAdFailed() {
		AdLog.debugObject(this, "onAdFailed");

		try {
			AdWhirlLayout adWhirlLayout = this.adWhirlLayoutReference.get();
			if (adWhirlLayout == null) {
				return;
			}
			ImpressionTracker.getInstance().updateResult(this.ration.name,
					ImpressionTracker.FAILED);
			adWhirlLayout.rollover();
		} catch (Exception e) {
			AdLog.errorObject(this, "Exception in onAdFailed", e);
		}
	}

	/**
	 * Records SUCCESS, then lets the layout schedule its next rotation. It does nothing if the
	 * layout has been collected.
	 */
	public void onAdSuccess() {
		AdLog.debugObject(this, "onAdSuccess");
		try {
			AdWhirlLayout adWhirlLayout = this.adWhirlLayoutReference.get();
			if (adWhirlLayout == null) {
				return;
			}

			ImpressionTracker.getInstance().updateResult(this.ration.name,
					ImpressionTracker.SUCCESS);
			adWhirlLayout.rotateThreadedDelayed();
			AdLog.debugObject(this, "rotateThreadedDelayed");
		} catch (Exception e) {
			AdLog.errorObject(this, "Exception in onAdSuccess", e);
		}
	}

	/**
	 * A no-op by default. The adapters shown override it to detach their listener, hide and drop
	 * their view, and then call this.
	 */
	public void onAdapterDestroy() {
	}

	/**
	 * 子类实现，处理不同的广告适配器
	 */
	public abstract void onAdapterHandle();

	/**
	 * 添加并显示广告
	 * 
	 * @param adView
	 *            广告SDK返回的广告视图
	 */
	public void showAdWithTimeout(ViewGroup adView) {
		// Uses a timeout of 5, whose unit is decided by startAdTimeout.
		showAdWithTimeout(adView, 5);
	}

	/**
	 * 添加并显示广告，并设置加载超时
	 * 
	 * @param adView
	 *            广告SDK返回的广告视图
	 * @param timeout
	 *            广告加载超时时间设置
	 */
	public void showAdWithTimeout(ViewGroup adView, int timeout) {
		AdLog.debugObject(this, "showAdWithTimeout");
		try {
			AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
			// If the layout has been collected, the view is not added and no timeout starts.
			if (adWhirlLayout != null) {
				// 1：将广告的视图添加到AdWhirlLayout的主线程的handler中进行处理
				adWhirlLayout.handler.post(new AddViewTask(adWhirlLayout, adView));
				// 2：设置加载时间
				adWhirlLayout.startAdTimeout(timeout);
			}
		} catch (Exception e) {
			AdLog.errorObject(this, "Exception in showAdWithTimeout", e);
		}
	}
}
