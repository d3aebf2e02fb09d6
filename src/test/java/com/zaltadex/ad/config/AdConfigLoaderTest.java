/*
 * Checks where AdConfigLoader gets its config. Sources are the debug channel's bundled asset, the
 * cache under config_v2 in the package-named preferences, the bundled asset otherwise, and a fetch
 * from an HTTPS config server. It also checks that a config with a bad section changes neither the
 * installed config nor the cache. scheduledFetches counts the tasks queued on the loader's private
 * scheduler to tell whether a fetch was scheduled.
 */
package com.zaltadex.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpsServer;
import com.zaltadex.AppTestBase;
import com.zaltadex.ad.banner.model.RationLists;

import configserver.ConfigServer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class AdConfigLoaderTest extends AppTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private AdConfigLoader load() {
		return AdConfigLoader.getInstance(new WeakReference<Context>(app));
	}

	private SharedPreferences cache() {
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * Builds a full config with one gdt banner ration; wallRation is spliced into the wall list as
	 * raw JSON, so "" gives an empty list.
	 */
	private static String config(int cycleTime, String wallRation) {
		String color = "{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1}";
		return "{\"extra\":{\"cycle_time\":" + cycleTime + ",\"location_on\":0,\"transition\":0,"
				+ "\"background_color_rgb\":" + color + ",\"text_color_rgb\":" + color + "},"
				+ "\"banner_rations\":[{\"nname\":\"gdt\",\"weight\":1,\"key\":\"a\",\"key2\":\"b\"}],"
				+ "\"wall_rations\":[" + wallRation + "]}";
	}

	private static int scheduledFetches(AdConfigLoader loader) {
		ScheduledThreadPoolExecutor scheduler = ReflectionHelpers.getField(loader, "scheduler");
		return scheduler.getQueue().size();
	}

	@Test
	public void debugChannelInstallsTheDebugAssetAndNeverFetches() {
		setChannel("ad");
		AdConfigLoader loader = load();
		assertEquals(15, loader.getConfig().style.cycleTime);
		assertEquals(6, loader.getConfig().bannerRations.size());
		assertEquals(0, scheduledFetches(loader));
	}

	@Test
	public void otherChannelsTakeTheCacheBeforeTheBundledAsset() {
		assertEquals(30, load().getConfig().style.cycleTime);

		cache().edit().putString("config_v2", config(7, "")).commit();
		// The singleton is cleared so the next getInstance reads the cache afresh, as a new
		// process would.
		ReflectionHelpers.setStaticField(AdConfigLoader.class, "instance", null);
		AdConfigLoader loader = load();
		assertEquals(7, loader.getConfig().style.cycleTime);
		assertEquals(1, scheduledFetches(loader));
	}

	@Test
	public void refreshFromTheConfigServerInstallsAndCachesTheServedConfig() throws Exception {
		// The file is placed at the path under the folder root that the loader requests for this
		// package.
		File served = new File(folder.getRoot(), "adconfigs/" + app.getPackageName() + "/adconfig_v2.json");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), config(9, "").getBytes(StandardCharsets.UTF_8));
		// Port 443 and the trust store named by javax.net.ssl.trustStore have to match what the
		// loader connects to and trusts.
		HttpsServer server = ConfigServer.start(folder.getRoot(),
				new File(System.getProperty("javax.net.ssl.trustStore")), "changeit".toCharArray(), 443);
		try {
			AdConfigLoader loader = load();
			loader.fetchConfig();
			assertEquals(9, loader.getConfig().style.cycleTime);
			// The cache holds the served text with one trailing newline added.
			assertEquals(config(9, "") + "\n", cache().getString("config_v2", null));
		} finally {
			// Stopped in finally, so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void aConfigWithABrokenSectionInstallsNothing() {
		AdConfigLoader loader = load();
		RationLists installed = loader.getConfig();
		String cached = cache().getString("config_v2", null);

		String broken = config(5, "{\"nname\":\"custurl\",\"weight\":1,\"key\":\"https://a.example/\"}");
		// parseConfig is expected to return true even though nothing is installed or cached.
		assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(loader, "parseConfig",
				ClassParameter.from(String.class, broken)));
		assertSame(installed, loader.getConfig());
		assertEquals(cached, cache().getString("config_v2", null));
	}
}
