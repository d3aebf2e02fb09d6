/*
 * Robolectric tests of the floating wall button. startWithWifi turns networks on through AppStart,
 * builds the main activity and picks the FloatView out of the views held by the shadow window
 * manager. touch hands a synthetic MotionEvent straight to the button's onTouchEvent, and image
 * reads the drawable id the button keeps in its private mResource field. The first test expects a
 * short tap to open the wall address. The second expects a drag past the middle to change the
 * drawable and, on release, to move the window to the right edge without starting anything.
 */
package com.zaltadex.ad.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zaltadex.AppTestBase;
import com.zaltadex.jokebook.AppStart;
import com.zaltadex.jokebook.JokeBookActivity;
import com.zaltadex.jokebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

public class FloatViewTest extends AppTestBase {
	private JokeBookActivity activity;

	/**
	 * The main screen with Wi-Fi connected and the bundled custurl wall ration; the floating button
	 * that it puts up.
	 */
	private FloatView startWithWifi() {
		// The network state is set before the activity is built, so it is already in place while
		// setup() runs the lifecycle.
		AppStart.setNetworks(true);
		activity = Robolectric.buildActivity(JokeBookActivity.class).setup().get();
		// The button is looked for among the views added through the window service. That is where
		// setup is expected to put it.
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		for (View view : windows.getViews()) {
			if (view instanceof FloatView) {
				return (FloatView) view;
			}
		}
		throw new AssertionError("no floating button");
	}

	private static void touch(FloatView button, int action, float x, float y) {
		// Both times are 0, so the down, move and up events differ only in action and position.
		// The event is delivered directly, with no view dispatch in between.
		button.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int image(FloatView button) {
		// This reads the private field by reflection, so renaming it in FloatView makes this throw
		// at run time instead of failing to compile.
		return ReflectionHelpers.getField(button, "mResource");
	}

	@Test
	public void mainScreenPutsTheButtonUpAndAClickOpensTheWallAddress() {
		FloatView button = startWithWifi();
		assertEquals(R.drawable.float_btn_l, image(button));

		// Down and up are only 2 px apart on each axis, so the button is expected to treat the
		// pair as a click, not a drag.
		touch(button, MotionEvent.ACTION_DOWN, 10, 100);
		touch(button, MotionEvent.ACTION_UP, 12, 102);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://apps.example.com/", opened.getDataString());
	}

	@Test
	public void dragToTheRightSnapsToTheEdgeAndShowsTheRightImage() {
		FloatView button = startWithWifi();
		int width = app.getResources().getDisplayMetrics().widthPixels;

		touch(button, MotionEvent.ACTION_DOWN, 10, 100);
		// Holding the finger at the middle of the screen is expected to show the middle image
		// while the drag is still going on.
		touch(button, MotionEvent.ACTION_MOVE, width / 2, 100);
		assertEquals(R.drawable.float_btn_m, image(button));

		// The release at three quarters of the width lies right of the middle, so the button is
		// expected to snap right. With a width of 320 the release is at x 240 and params.x should
		// become 310.
		touch(button, MotionEvent.ACTION_UP, width * 3 / 4, 100);
		assertEquals(R.drawable.float_btn_r, image(button));
		WindowManager.LayoutParams params = ((FloatApplication) app).getWindowParams();
		assertEquals(width - 10, params.x);
		// A drag that ends in a snap must not count as a click, so no activity may have been
		// started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
