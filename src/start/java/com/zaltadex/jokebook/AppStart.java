/*
 * Launch check under Robolectric. The networks are named with Wi-Fi off and the logo activity is
 * built. The paused main looper is then advanced by SPLASH_TIME, so the splash handler's delayed
 * start runs. The intent it started is used to build the joke book activity. After an optional
 * real-time run, the test prints the title, page indicator, joke title and text, and the class of
 * whatever view the banner shows.
 */
package com.zaltadex.jokebook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.zaltadex.ad.splash.SplashAdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric, which plays the device: the launcher screen, its splash time, the
 * activity that it starts, and what that activity shows. Run it with mvn -q test -Dtest=AppStart;
 * -Dseconds=N first lets the main looper run in real time for N seconds, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Names the networks as a phone does, mobile connected and Wi-Fi as given; Robolectric's own
	 * have no type names.
	 */
	public static void setNetworks(boolean wifiConnected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected));
	}

	private static NetworkInfo network(int type, String typeName, boolean connected) {
		// The 0 is the subtype and true marks the network available; the state and the connected
		// flag follow the connected argument.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	@Test
	public void start() throws InterruptedException {
		setNetworks(false);
		StartLogoActivity logo = Robolectric.buildActivity(StartLogoActivity.class).setup().get();
		// idleFor moves the looper clock forward, so the two-second post runs now rather than
		// after two real seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAdManager.SPLASH_TIME));
		Intent next = shadowOf(logo).getNextStartedActivity();

		JokeBookActivity book = Robolectric.buildActivity(JokeBookActivity.class, next).setup().get();
		// Without -Dseconds the default 0 means end is already reached and the loop is skipped;
		// -Dseconds=3 gives about 60 rounds.
		long end = System.currentTimeMillis() + Long.getLong("seconds", 0) * 1000;
		while (System.currentTimeMillis() < end) {
			// Sleeping in real time lets the banner's scheduler thread advance while the looper
			// clock keeps pace.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		System.out.println(book.getTitle() + " " + book.pageIndicator.getText());
		System.out.println(book.titleView.getText());
		System.out.println(book.contentView.getText());
		// adLayout's first child is the banner layout, and that layout's first child, if any, is
		// the network's ad view.
		ViewGroup banner = (ViewGroup) ((ViewGroup) book.findViewById(R.id.adLayout)).getChildAt(0);
		System.out.println("banner: " + (banner.getChildCount() == 0 ? "none" : banner.getChildAt(0).getClass().getName()));
	}
}
