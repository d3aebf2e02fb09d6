package com.zaltadex.ad.banner.adapter;

import android.app.Activity;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.zaltadex.ad.banner.AdWhirlLayout;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;

import org.json.JSONObject;

public class AdAdapter_baidu34 extends AdWhirlAdapter implements
		AdViewListener {
	/**
	 * Static, so one AdView is shared by every instance. The app SID and secret are only set when
	 * this first view is built. Later rations with other keys reuse it unchanged. It is built on the
	 * application context, so that it holds no activity.
	 */
	public static AdView adView;

	public AdAdapter_baidu34(AdWhirlLayout adWhirlLayout, AdRation ration) {
		super(adWhirlLayout, ration);
	}

	/**
	 * Clicks, shows, switches and video events are ignored. Only ready and failed drive rotation.
	 */
	@Override
	public void onAdClick(JSONObject data) {

	}

	@Override
	public void onAdFailed(String reason) {
		AdLog.debugObject(this, "onAdFailed");
		onAdFailed();
	}

	@Override
	public void onAdReady(AdView adView) {
		AdLog.debugObject(this, "onAdReady");
		onAdSuccess();
	}

	@Override
	public void onAdShow(JSONObject data) {

	}

	@Override
	public void onAdSwitch() {

	}

	@Override
	public void onAdapterDestroy() {
		AdLog.debugObject(this, "onAdapterDestroy");
		// While the shared view still shows this adapter's ad, its callbacks stop here. A view
		// that another banner took keeps that banner's listener.
		if (adView != null && adView.getParent() == adWhirlLayoutReference.get()) {
			adView.setListener(null);
		}
		super.onAdapterDestroy();
	}

	@Override
	public void onAdapterHandle() {
		AdLog.debugObject(this, "onAdapterHandle");
		Activity activity = getAdActivity();
		if (activity != null) {
			String appId = ration.key;
			String appSec = ration.key2;
			if (adView == null) {
				AdView.setAppSid(activity.getApplicationContext(), appId);
				AdView.setAppSec(activity.getApplicationContext(), appSec);
				adView = new AdView(activity.getApplicationContext());
			}
			// Repoint the listener on each handle so that callbacks reach the newest adapter, not
			// the one that built the view.
			adView.setListener(this);
			showAdWithTimeout(adView);
		}
	}

	@Override
	public void onVideoClickAd() {

	}

	@Override
	public void onVideoClickClose() {

	}

	@Override
	public void onVideoClickReplay() {

	}

	@Override
	public void onVideoError() {

	}

	@Override
	public void onVideoFinish() {

	}

	@Override
	public void onVideoStart() {

	}
}
