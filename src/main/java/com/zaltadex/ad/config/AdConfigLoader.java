/*
 * Turns a JSON ad configuration into a RationLists holding a banner style and weighted network
 * lists for banner, push, wall and splash ads. At construction, two debug channel values get a
 * bundled debug asset. Every other channel gets the copy cached in SharedPreferences, or a bundled
 * asset when none is cached, and then a fetch three seconds later. Each fetch tries three hosts in
 * order, and ConfigRefreshTask queues the next fetch on the one-thread scheduler. A config is
 * built in a separate object, swapped in only when every section parses, and then saved to
 * SharedPreferences for the next start.
 */
package com.zaltadex.ad.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.zaltadex.ad.banner.adapter.AdWhirlAdapter;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.banner.model.BannerStyle;
import com.zaltadex.ad.banner.model.RationLists;
import com.zaltadex.ad.log.AdLog;
import com.zaltadex.ad.push.PushAdAdapter;
import com.zaltadex.ad.splash.SplashAdAdapter;
import com.zaltadex.ad.wall.WallAdAdapter;
import com.zaltadex.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the ad config once per process and refreshes it on a background thread. Reads go through
 * getConfig, which returns whatever config was last installed in full.
 */
public class AdConfigLoader {
    /**
     * Starts as an empty RationLists, and parseConfig only ever replaces it with another fully
     * built object, so getConfig never returns null. The field is never filled in place. Volatile
     * makes an object built on the scheduler thread visible to reader threads as soon as it is
     * assigned.
     */
    private volatile RationLists config = new RationLists();
    private WeakReference<Context> contextRef;
    /**
     * Delay in milliseconds between the end of one fetch and the start of the next: 1000 * 60 * 10
     * = 600,000 ms, ten minutes. Because it is public and static, a change applies to the next
     * reschedule of every loader.
     */
    public static long refreshInterval = 1000 * 60 * 10;
    /**
     * With one worker thread, fetches run one at a time in the order they were scheduled and never
     * overlap.
     */
    private ScheduledExecutorService scheduler = Executors
            .newScheduledThreadPool(1);

    /**
     * Shared loader, created or replaced only inside the synchronized getInstance.
     */
    private static AdConfigLoader instance;

    /**
     * Runs on the caller's thread, so the debug or cached config is parsed synchronously before
     * getInstance returns. Only the network fetch is deferred to the scheduler.
     */
    private AdConfigLoader(WeakReference<Context> contextRef) {

        this.contextRef = contextRef;

        Context context = contextRef.get();
        String channelId = DeviceInfo.getUmengChannel(context);
        // With either of these two channel values only the bundled debug asset is parsed. No fetch
        // is scheduled here, so that config is never refreshed.
        if ("ad".equals(channelId) || "ChannelID".equals(channelId)) {
            // 加载debug配置
            loadDebugConfig();
        } else {

            // 先加载缓存的配置文件
            loadCachedConfig();

            AdLog.info(this, "fetch ad config from server!");
            // 延迟3秒开始更新配置文件
            scheduleFetch(3000);
        }
    }

    /**
     * Builds the loader on the first call and returns the same one afterwards, ignoring the
     * contextRef of later calls. It is synchronized so two threads cannot both construct one.
     */
    public static synchronized AdConfigLoader getInstance(
            WeakReference<Context> contextRef) {
        if (instance == null || instance.config == null) {
            instance = new AdConfigLoader(contextRef);
        }
        return instance;
    }

    /**
     * Reads the stream line by line into one string and ends every line with \n whatever the
     * original break was, so "a\r\nb" becomes "a\nb\n". Bytes are decoded with the platform
     * default charset. The stream is closed in finally, and a read or close failure returns null
     * instead of partial text.
     */
    private String readStream(InputStream is) {

        String line = null;
        StringBuilder total = new StringBuilder();

        // Wrap a BufferedReader around the InputStream
        BufferedReader rd = new BufferedReader(new InputStreamReader(is), 8192);

        // Read response until the end
        try {
            while ((line = rd.readLine()) != null) {
                total.append(line + "\n");
            }
        } catch (IOException e) {
            AdLog.errorObject(this,
                    "Caught IOException in convertStreamToString()", e);
            return null;
        } finally {

            try {
                is.close();
            } catch (IOException e) {
                AdLog.errorObject(this,
                        "Caught IOException in convertStreamToString()", e);
                return null;
            }
        }

        // Return full string
        return total.toString();
    }

    /**
     * Performs a blocking GET and returns the body as text. It returns null when the status is
     * anything but 200, the response has no entity, the request throws, or readStream returns
     * null. A new client is built for each call, and its connection manager is shut down in
     * finally.
     */
    private String fetchHttpConfig(String urlstring) {

        AdLog.info(this, "fetching http config with url:" + urlstring);

        HttpClient httpClient = null;
        HttpGet httpGet = null;
        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet(urlstring);

            HttpResponse response = httpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                AdLog.errorMessage(this, "error to fetch http config from "
                        + urlstring + ", status code="
                        + response.getStatusLine().getStatusCode());
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (null != entity) {
                InputStream instream = entity.getContent();
                String jsonString = readStream(instream);
                AdLog.info(this, "fetched http config :" + jsonString);
                return jsonString;
            }
        } catch (ClientProtocolException e) {
            AdLog.errorObject(this,
                    "Caught ClientProtocolException in fetchHttpConfig()", e);
        } catch (IOException e) {
            AdLog.errorObject(this, "Caught IOException in fetchHttpConfig()",
                    e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return null;
    }

    /**
     * Returns null instead of throwing when the key is absent or not an array. A missing rations
     * section therefore parses as an empty list and still counts as success.
     */
    private JSONArray getJsonArray(JSONObject j, String name) {
        JSONArray array = null;
        try {
            array = j.getJSONArray(name);
        } catch (JSONException e) {
        }
        return array;
    }

    /**
     * Queues one ConfigRefreshTask after delay milliseconds; that task queues the next one when it
     * finishes, which forms the repeating refresh.
     */
    void scheduleFetch(long delay) {
        scheduler.schedule(new ConfigRefreshTask(this), delay,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Stores the raw JSON and its save time in the prefs file named after the package. commit
     * writes synchronously on the calling thread. Nothing is saved if the Context has been
     * collected.
     */
    private void saveToPrefs(String jsonString, long timestamp) {
        Context context = contextRef.get();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // loadCachedConfig reads this key back at startup, while the timestamp is only logged
            // there.
            editor.putString("config_v2", jsonString);
            editor.putLong("timestamp_v2", timestamp);
            editor.commit();
        }
    }

    /**
     * Copies cycle time, location flag, transition and two RGBA colours from the extra object into
     * style. Any missing or non-integer field throws and returns false, leaving style partly
     * filled, and parseConfig then discards the whole new config.
     */
    private boolean parseExtra(BannerStyle style, final JSONObject extraJson) {
        try {
            style.cycleTime = extraJson.getInt("cycle_time");
            style.locationOn = extraJson.getInt("location_on");
            style.transition = extraJson.getInt("transition");

            JSONObject bgColor = extraJson.getJSONObject("background_color_rgb");
            style.backgroundRed = bgColor.getInt("red");
            style.backgroundGreen = bgColor.getInt("green");
            style.backgroundBlue = bgColor.getInt("blue");
            // Alpha is multiplied by 255, so a JSON alpha of 1 becomes 255 and 0 stays 0.
            style.backgroundAlpha = bgColor.getInt("alpha") * 255;

            JSONObject textColor = extraJson.getJSONObject("text_color_rgb");
            style.textRed = textColor.getInt("red");
            style.textGreen = textColor.getInt("green");
            style.textBlue = textColor.getInt("blue");
            style.textAlpha = textColor.getInt("alpha") * 255;
        } catch (JSONException e) {
            AdLog.errorObject(this,
                    "Exception in parseExtraJson. This may or may not be fatal.",
                    e);
            return false;
        }

        return true;
    }

    /**
     * Appends one AdRation for each banner_rations entry whose name AdWhirlAdapter accepts and
     * silently drops other names. Every entry needs nname, weight, key and key2. If one is
     * missing, the JSONException returns false with earlier entries already appended.
     */
    private boolean parseBannerRations(List<AdRation> rations,
                                       JSONObject jsonObject) {
        try {

            JSONArray jArray = getJsonArray(jsonObject, "banner_rations");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject rationJson = jArray.getJSONObject(i);
                    AdRation ration = new AdRation();
                    ration.name = rationJson.getString("nname");
                    ration.weight = rationJson.getInt("weight");
                    ration.key = rationJson.getString("key");
                    ration.key2 = rationJson.getString("key2");

                    if (AdWhirlAdapter.isValidAdapter(ration.name)) {
                        rations.add(ration);
                    }
                }
            }
        } catch (JSONException e) {
            AdLog.errorObject(
                    this,
                    "JSONException in parseBannerRationsJson. This may or may not be fatal.",
                    e);
            return false;
        }
        return true;
    }

    /**
     * Runs on the scheduler thread and tries three hosts in order. Each URL carries the package
     * name and the current time in milliseconds as t, so no two requests share a URL. It returns
     * after the first body for which parseConfig returns true. If all three hosts fail, only a log
     * line is written and the current config stays. If the Context is gone, nothing is fetched,
     * yet ConfigRefreshTask still schedules the next attempt.
     */
    final void fetchConfig() {

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // 依次尝试三个服务器，直到配置获取并解析成功
        String jsonString = fetchHttpConfig(String.format(
                "https://dl.ads.example/adconfigs/%s/adconfig_v2.json?t=%d",
                context.getPackageName(), System.currentTimeMillis()));
        // Any body that parses as JSON with an extra object ends the search, even if a section
        // failed, because parseConfig still returns true then.
        if (jsonString != null) {
            if (parseConfig(jsonString))
                return;
        }

        jsonString = fetchHttpConfig(String.format(
                "https://dl2.ads.example/adconfigs/%s/adconfig_v2.json?t=%d",
                context.getPackageName(), System.currentTimeMillis()));
        if (jsonString != null) {
            if (parseConfig(jsonString))
                return;
        }

        jsonString = fetchHttpConfig(String.format(
                "https://dl3.ads.example/adconfigs/%s/adconfig_v2.json?t=%d",
                context.getPackageName(), System.currentTimeMillis()));
        if (jsonString != null) {
            if (parseConfig(jsonString))
                return;
        }

        AdLog.info(this, "error to fetch ad config!");
    }

    /**
     * Builds a fresh RationLists and installs it only if the extra object and all four ration
     * sections parse. Returns true once the top-level JSON and its extra object are read, even if
     * a section then failed and nothing was installed. Returns false on malformed text, a missing
     * extra object or a NullPointerException.
     */
    private boolean parseConfig(String jsonString) {
        // 解析广告配置
        AdLog.debugObject(this, "parse jsonString: " + jsonString);
        try {
            // Filled off to the side, so readers of config never see a half-built object.
            RationLists newConfig = new RationLists();

            JSONObject jsonObject = new JSONObject(jsonString);
            // 解析广告展示配置box
            boolean extraSuccess = parseExtra(
                    newConfig.style, jsonObject.getJSONObject("extra"));

            // 解析横幅广告配置
            boolean bannerRationSuccess = parseBannerRations(
                    newConfig.bannerRations, jsonObject);

            // 解析push广告配置
            boolean pushRationSuccess = parsePushRations(
                    newConfig.pushRations, jsonObject);

            // 解析wall广告配置
            boolean wallRationSuccess = parseWallRations(
                    newConfig.wallRations, jsonObject);

            // 解析splash广告配置
            boolean splashRationSuccess = parseSplashRations(
                    newConfig.splashRations, jsonObject);

            // saveToPrefs is called only here, after a full success, so the cache holds only text
            // that parsed completely.
            if (extraSuccess && bannerRationSuccess && pushRationSuccess
                    && wallRationSuccess && splashRationSuccess) {
                // The whole object is replaced by reassigning one reference. Lists already handed
                // out by getConfig keep their old contents.
                this.config = newConfig;
                saveToPrefs(jsonString, System.currentTimeMillis());
            }

            return true;

        } catch (JSONException e) {
            AdLog.errorObject(this,
                    "Unable to parse response from JSON. This may or may not be fatal.",
                    e);
        } catch (NullPointerException e) {
            AdLog.errorObject(this,
                    "Unable to parse response from JSON. This may or may not be fatal.",
                    e);
        }
        return false;
    }

    /**
     * Same steps as parseBannerRations, reading push_rations and keeping only names that
     * PushAdAdapter accepts.
     */
    private boolean parsePushRations(List<AdRation> rations,
                                     JSONObject jsonObject) {
        try {

            JSONArray jArray = getJsonArray(jsonObject, "push_rations");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject rationJson = jArray.getJSONObject(i);
                    AdRation ration = new AdRation();
                    ration.name = rationJson.getString("nname");
                    ration.weight = rationJson.getInt("weight");
                    ration.key = rationJson.getString("key");
                    ration.key2 = rationJson.getString("key2");

                    if (PushAdAdapter.isValidAdapter(ration.name)) {
                        rations.add(ration);
                    }
                }
            }
        } catch (JSONException e) {
            AdLog.errorObject(
                    this,
                    "JSONException in parsePushRationsJson. This may or may not be fatal.",
                    e);
            return false;
        }
        return true;
    }

    /**
     * Reads a bundled asset into a string. Returns null if the Context is gone or if opening or
     * reading fails, and every exception is swallowed here.
     */
    private String loadAssetConfig(String assetName) {

        Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        InputStream is = null;

        try {
            AssetManager am = context.getAssets();
            is = am.open(assetName);
            String jsonString = readStream(is);
            is.close();
            AdLog.debugObject(this, "localconfig=" + jsonString);
            return jsonString;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Parses adconfig_v2_debug.json from the assets. A successful parse also writes it to the
     * prefs cache, like any other config.
     */
    private void loadDebugConfig() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // 加载调试状态下的配置
        parseConfig(loadAssetConfig("adconfig_v2_debug.json"));
    }

    /**
     * Same steps as parseBannerRations, reading wall_rations and keeping only names that
     * WallAdAdapter accepts.
     */
    private boolean parseWallRations(List<AdRation> rations,
                                     JSONObject jsonObject) {
        try {

            JSONArray jArray = getJsonArray(jsonObject, "wall_rations");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject rationJson = jArray.getJSONObject(i);
                    AdRation ration = new AdRation();
                    ration.name = rationJson.getString("nname");
                    ration.weight = rationJson.getInt("weight");
                    ration.key = rationJson.getString("key");
                    ration.key2 = rationJson.getString("key2");

                    if (WallAdAdapter.isValidAdapter(ration.name)) {
                        rations.add(ration);
                    }
                }
            }
        } catch (JSONException e) {
            AdLog.errorObject(
                    this,
                    "JSONException in parseWallRationsJson. This may or may not be fatal.",
                    e);
            return false;
        }
        return true;
    }

    /**
     * Prefers the JSON last saved by saveToPrefs and falls back to the bundled adconfig_v2.json
     * only when nothing is cached. A cached string that fails to parse does not trigger the
     * fallback; the previous config stays in place.
     */
    private void loadCachedConfig() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        String jsonString = prefs.getString("config_v2", null);
        // -1 marks a missing timestamp, and the value is used only in the log line below.
        long timestamp = prefs.getLong("timestamp_v2", -1);
        AdLog.debugObject(this, "Prefs{" + context.getPackageName() + "}: "
                + "{\"config_v2\": \"" + jsonString + "\", \"timestamp_v2\": "
                + timestamp + "}");
        if (jsonString != null) {
            parseConfig(jsonString);
        } else {

            // 加载原始配置文件
            parseConfig(loadAssetConfig("adconfig_v2.json"));
        }
    }

    /**
     * Same steps as parseBannerRations, reading splash_rations and keeping only names that
     * SplashAdAdapter accepts.
     */
    private boolean parseSplashRations(List<AdRation> rations,
                                       JSONObject jsonObject) {
        try {

            JSONArray jArray = getJsonArray(jsonObject, "splash_rations");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject rationJson = jArray.getJSONObject(i);
                    AdRation ration = new AdRation();
                    ration.name = rationJson.getString("nname");
                    ration.weight = rationJson.getInt("weight");
                    ration.key = rationJson.getString("key");
                    ration.key2 = rationJson.getString("key2");

                    if (SplashAdAdapter.isValidAdapter(ration.name)) {
                        rations.add(ration);
                    }
                }
            }
        } catch (JSONException e) {
            AdLog.errorObject(
                    this,
                    "JSONException in parseSplashRationsJson. This may or may not be fatal.",
                    e);
            return false;
        }
        return true;
    }

    /**
     * Returns the installed object itself, so a caller holding it keeps the old lists after a
     * refresh swaps in a new one.
     */
    public RationLists getConfig() {
        return config;
    }
}
