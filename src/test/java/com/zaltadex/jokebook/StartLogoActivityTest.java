/*
 * Robolectric test of the launch screen. Building StartLogoActivity is expected to send one
 * launcher install-shortcut broadcast, wait SplashAdManager.SPLASH_TIME on the main looper, and
 * then start JokeBookActivity and finish. A second launch must not send another shortcut request.
 * shortcutBroadcasts counts those requests among every broadcast the application has sent so far.
 */
package com.zaltadex.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaltadex.AppTestBase;
import com.zaltadex.ad.splash.SplashAdManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartLogoActivityTest extends AppTestBase {

	private long shortcutBroadcasts() {
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
	}

	@Test
	public void logoGoesOnToJokeBookAfterSplashTimeAndAsksForTheShortcutOnce() {
		StartLogoActivity logo = Robolectric.buildActivity(StartLogoActivity.class).setup().get();
		assertEquals(1, shortcutBroadcasts());
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("笑话书", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

		// The fake clock is stopped 100 ms short of the splash time, so nothing may have started
		// yet. The remaining 100 ms then cross the deadline.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAdManager.SPLASH_TIME - 100));
		assertNull(shadowOf(logo).getNextStartedActivity());
		assertFalse(logo.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(JokeBookActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		// A second launch in the same application keeps the count at 1. This shows that the
		// shortcut request survives past the first activity instead of being repeated on each
		// launch.
		Robolectric.buildActivity(StartLogoActivity.class).setup();
		assertEquals(1, shortcutBroadcasts());
	}
}
