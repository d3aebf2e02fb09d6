/*
 * Base for the Robolectric tests. Before each test, ReflectionHelpers nulls the static instance
 * fields and the shared Baidu view. After each test, the banner schedulers that are still running
 * are stopped. waitFor lets a test wait on background work by alternately running queued
 * main-looper tasks and sleeping. The field names given to ReflectionHelpers must match the
 * private fields of those classes; renaming one breaks the reset.
 */
package com.zaltadex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.ImpressionTracker;
import com.zaltadex.ad.banner.adapter.AdAdapter_baidu34;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.ad.config.AdSelector;
import com.zaltadex.ad.push.PushAdManager;
import com.zaltadex.ad.wall.WallAdManager;
import com.zaltadex.jokebook.AppStart;
import com.zaltadex.jokebook.JokeRepository;
import com.zaltadex.jokebook.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test starts as a fresh process would: the app's singletons and shared views are dropped,
 * and the networks are named as on a phone, with Wi-Fi off.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Application app;

	@Before
	public void freshProcess() {
		ReflectionHelpers.setStaticField(JokeRepository.class, "instance", null);
		ReflectionHelpers.setStaticField(AdConfigLoader.class, "instance", null);
		ReflectionHelpers.setStaticField(AdSelector.class, "instance", null);
		ReflectionHelpers.setStaticField(WallAdManager.class, "wallAdManager", null);
		ReflectionHelpers.setStaticField(PushAdManager.class, "instance", null);
		ReflectionHelpers.setStaticField(ImpressionTracker.class, "instance", null);
		AdAdapter_baidu34.adView = null;
		app = RuntimeEnvironment.getApplication();
		AppStart.setNetworks(false);
	}

	/**
	 * Stops the banners of this test's main screens, which would otherwise go on rotating on their
	 * own threads into the next test and reach its singletons.
	 */
	@After
	public void stopBanners() throws InterruptedException {
		// Every root view added through the window manager is searched, so each main screen built
		// in the test is found.
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		for (View window : windows.getViews()) {
			ViewGroup adLayout = window.findViewById(R.id.adLayout);
			if (adLayout != null && adLayout.getChildAt(0) instanceof AdWhirlLayout) {
				ExecutorService scheduler = ReflectionHelpers.getField(adLayout.getChildAt(0), "scheduler");
				// shutdownNow drops queued reloads and timeouts and interrupts the running task;
				// the wait result is ignored, so a task still running after five seconds does not
				// fail the test.
				scheduler.shutdownNow();
				scheduler.awaitTermination(5, TimeUnit.SECONDS);
			}
		}
	}

	protected void setChannel(String channel) {
		// Writes straight into the package's metadata bundle, which must already exist; code that
		// reads UMENG_CHANNEL afterwards sees the new value.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
	}

	/**
	 * Runs the main looper until condition holds, for at most five seconds of real time, while
	 * the app's background threads go on.
	 */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + 5_000_000_000L;
		// The condition is checked before the deadline, so one that is already true returns at
		// once; otherwise about 250 rounds of 20 ms pass before the assertion fails.
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
