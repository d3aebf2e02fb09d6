/*
 * Rotates banner ads. A pass copies the configured banner rations and draws one by weight. That
 * ration's adapter is built on the main thread. A failure or timeout drops the ration and draws
 * again, and an empty draw waits cycleTime seconds before a new pass. All timed work runs on one
 * single-thread scheduler, so init, reloads, timeouts and attach restarts run one at a time in the
 * order queued. The answers counter ties each timeout to its own request.
 */
package com.zaltadex.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltadex.ad.banner.adapter.AdWhirlAdapter;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.banner.model.BannerStyle;
import com.zaltadex.ad.banner.model.RationLists;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.ad.config.AdSelector;
import com.zaltadex.ad.log.AdLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Banner that rotates through the configured banner networks. Picks and delays run on its own
 * single-thread scheduler; adapters and views run on the main thread through handler.
 */
public class AdWhirlLayout extends RelativeLayout {
	/**
	 * Held weakly; once the activity is gone, pickNext returns without scheduling anything, so the
	 * rotation ends.
	 */
	public final WeakReference<Activity> activityReference;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public AdWhirlManager adManager;
	/**
	 * True while the layout is attached to a window. A reload on a detached layout stops rotating.
	 */
	public volatile boolean attached;
	/**
	 * True while a rotation is under way, so that attaching again does not start a second one.
	 */
	public volatile boolean loading;

	/**
	 * One thread, so scheduled tasks never overlap and run in submission order; AppTestBase shuts
	 * it down through this field name.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	// The rations not yet tried in this rotation. A failure drops the current one from it.
	private List<AdRation> rollovers = new ArrayList<AdRation>();
	/**
	 * Written by pickNext and read by refresh on the main thread, both under the layout's lock.
	 */
	private AdRation nextRation;
	private AdRation currentRation;
	private AdWhirlAdapter currentAdapter;
	// Counts the answers, so that a timeout can tell whether its request was answered.
	private volatile int answers;

	public AdWhirlLayout(Activity activity) {
		super(activity);
		activityReference = new WeakReference<Activity>(activity);
		loading = true;
		// loading is already true here, so the attach task queued after this one does not start a
		// second rotation.
		scheduler.schedule(new InitTask(this), 0, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// Queued behind any InitTask that may have found the layout detached, so that one is
		// followed by a fresh start.
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				if (!loading) {
					loading = true;
					new InitTask(AdWhirlLayout.this).run();
				}
			}
		}, 0, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	private RationLists getRationLists() {
		return AdConfigLoader.getInstance(
				new WeakReference<Context>(getContext().getApplicationContext())).getConfig();
	}

	public BannerStyle getConfig() {
		return getRationLists().style;
	}

	/**
	 * Starts a rotation over every banner ration of the loaded config.
	 */
	public synchronized void reload() {
		if (!attached) {
			loading = false;
			return;
		}
		// A copy, so rollover's removals never shrink the config's own list, and each pass starts
		// from the rations installed at that moment.
		rollovers = new ArrayList<AdRation>(getRationLists().bannerRations);
		pickNext();
	}

	/**
	 * Drops the current ration from this rotation and tries another one.
	 */
	public synchronized void rollover() {
		answers++;
		// If no ration has been shown yet, currentRation is null and nothing is removed.
		rollovers.remove(currentRation);
		pickNext();
	}

	private void pickNext() {
		Activity activity = activityReference.get();
		if (activity == null) {
			return;
		}
		nextRation = AdSelector.getInstance(activity).pickWeighted(rollovers);
		if (nextRation == null) {
			// Nothing left to try: start over after the cycle time.
			rotateThreadedDelayed();
		} else {
			handler.post(new LayoutRefreshTask(this));
		}
	}

	public synchronized void rotateThreadedDelayed() {
		// Bumping answers makes a pending timeout see a changed count and skip its rollover.
		answers++;
		scheduler.schedule(new ReloadTask(this), getConfig().cycleTime, TimeUnit.SECONDS);
	}

	/**
	 * Runs on the main thread: the picked ration's adapter replaces the last one.
	 */
	public void refresh() {
		synchronized (this) {
			currentRation = nextRation;
		}
		// The old adapter is torn down even when building the new one then fails, so a failed
		// refresh leaves currentAdapter null.
		if (currentAdapter != null) {
			currentAdapter.onAdapterDestroy();
			currentAdapter = null;
		}
		try {
			currentAdapter = AdWhirlAdapter.handle(this, currentRation);
		} catch (Exception e) {
			AdLog.errorObject(this, "Exception in refresh", e);
			// rollover drops this ration from the current pass, so it is not drawn again until the
			// next reload.
			rollover();
		}
	}

	/**
	 * Shows the adapter's view in place of the last one.
	 */
	public void addToContainer(ViewGroup adView) {
		removeAllViews();
		// A View can have only one parent, and addView throws if it still has one, so a view
		// shared with another layout is detached from it first.
		if (adView.getParent() instanceof ViewGroup) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		addView(adView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Rolls over when neither a success nor a failure has been reported within timeout seconds.
	 */
	public void startAdTimeout(int timeout) {
		// Snapshot of the answer count. Example: waiting is 4, and a rollover in the meantime
		// makes answers 5, so the timeout sees 5 != 4 and does nothing.
		final int waiting = answers;
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				if (answers == waiting) {
					AdLog.debugObject(AdWhirlLayout.this, "ad request timed out");
					rollover();
				}
			}
		}, timeout, TimeUnit.SECONDS);
	}
}
