/*
 * Keeps a single WindowManager.LayoutParams for the process's lifetime; the getter returns that
 * same object, so every caller edits shared state.
 */
package com.zaltadex.ad.wall;

import android.app.Application;
import android.view.WindowManager;

/**
 * Holds the one set of window params that the floating button uses in this process.
 */
public class FloatApplication extends Application {
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}
}
