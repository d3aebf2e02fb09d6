/*
 * Drives real AdWhirlLayout banners inside the joke book activity. Each test installs a banner
 * config through the loader's private parseConfig and starts a screen. It then uses waitFor until
 * the banner's first child becomes a given network's view. The installed RationLists is the object
 * the loader serves, so changing a ration's weight in a test changes the next draw.
 */
package com.zaltadex.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.inmobi.androidsdk.IMAdView;
import com.zaltadex.AppTestBase;
import com.zaltadex.ad.banner.adapter.AdAdapter_baidu34;
import com.zaltadex.ad.banner.adapter.AdWhirlAdapter;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.banner.model.HitCounter;
import com.zaltadex.ad.banner.model.RationLists;
import com.zaltadex.ad.config.AdConfigLoader;
import com.zaltadex.jokebook.JokeBookActivity;
import com.zaltadex.jokebook.R;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class AdWhirlLayoutTest extends AppTestBase {

	static String ration(String name, int weight, String key, String key2) {
		// "nname" is the key the config format uses for the ration name; the values are
		// substituted without escaping.
		return String.format("{\"nname\":\"%s\",\"weight\":%d,\"key\":\"%s\",\"key2\":\"%s\"}", name, weight, key, key2);
	}

	/**
	 * Installs a config with a one-second cycle and these banner rations, as a refresh would.
	 */
	private RationLists install(String... rations) {
		String color = "{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1}";
		// cycle_time 1, so each rotation wait lasts one second.
		String json = "{\"extra\":{\"cycle_time\":1,\"location_on\":0,\"transition\":0,\"background_color_rgb\":"
				+ color + ",\"text_color_rgb\":" + color + "},\"banner_rations\":[" + String.join(",", rations) + "]}";
		AdConfigLoader loader = AdConfigLoader.getInstance(new WeakReference<Context>(app));
		ReflectionHelpers.callInstanceMethod(loader, "parseConfig", ClassParameter.from(String.class, json));
		return loader.getConfig();
	}

	private AdWhirlLayout startBanner() {
		JokeBookActivity a = Robolectric.buildActivity(JokeBookActivity.class).setup().get();
		return (AdWhirlLayout) ((RelativeLayout) a.findViewById(R.id.adLayout)).getChildAt(0);
	}

	private static View shown(AdWhirlLayout banner) {
		return banner.getChildCount() == 0 ? null : banner.getChildAt(0);
	}

	@Test
	public void showsThePickedNetworkAndRotatesToTheNextAfterSuccess() throws Exception {
		RationLists config = install(ration("gdt", 100, "app", "pos"), ration("inmobi362", 0, "app", ""));
		AdWhirlLayout banner = startBanner();
		waitFor(() -> shown(banner) instanceof com.qq.e.ads.AdView);
		View first = shown(banner);

		// The layout's list copy holds these same ration objects, so the draw after the one-second
		// cycle picks inmobi362.
		config.bannerRations.get(0).weight = 0;
		config.bannerRations.get(1).weight = 100;
		waitFor(() -> shown(banner) instanceof IMAdView);
		assertNotSame(first, shown(banner));
	}

	@Test
	public void rollsOverANetworkThatFailsOrWhoseAdapterCannotBeMade() throws Exception {
		RationLists config = install(ration("adwo40", 0, "", ""), ration("gdt", 0, "app", "pos"));
		AdRation unknown = new AdRation();
		unknown.name = "nosuchnetwork";
		unknown.weight = 100;
		// Inserted first with the only nonzero weight, so it is drawn first. After it is rolled
		// over, all weights are zero and adwo40, now first, is drawn. adwo40 fails once and is
		// rolled over too, which leaves gdt.
		config.bannerRations.add(0, unknown);

		AdWhirlLayout banner = startBanner();
		waitFor(() -> shown(banner) instanceof com.qq.e.ads.AdView);
		HitCounter adwo = null;
		for (HitCounter record : ImpressionTracker.getInstance().records) {
			if (record.name.equals("adwo40")) {
				adwo = record;
			}
		}
		assertEquals(1, adwo.getCount(ImpressionTracker.FAILED));
	}

	@Test
	public void aSecondMainScreenTakesTheSharedBaiduView() throws Exception {
		install(ration("baidu34", 100, "sid", "sec"));
		AdWhirlLayout first = startBanner();
		waitFor(() -> shown(first) instanceof AdView);

		AdWhirlLayout second = startBanner();
		// The second screen shows the very object held in the adapter's static field, and the
		// assert checks that this view's context is not the first screen's.
		waitFor(() -> shown(second) == AdAdapter_baidu34.adView);
		assertNotSame(first.getContext(), AdAdapter_baidu34.adView.getContext());
	}

	@Test
	public void aGdtAdapterDestroyedOnTimeoutIgnoresItsViewsLateResult() throws Exception {
		install(ration("inmobi362", 100, "app", ""));
		AdRation gdt = new AdRation();
		gdt.name = "gdt";
		gdt.key = "app";
		gdt.key2 = "pos";
		AdWhirlAdapter adapter = AdWhirlAdapter.handle(startBanner(), gdt);
		// Passes if running the queued main-thread work after destroy throws nothing; there is no
		// assertion.
		adapter.onAdapterDestroy();
		// the view is attached only now, and answers as a late SDK result would
		shadowOf(Looper.getMainLooper()).idle();
	}
}
