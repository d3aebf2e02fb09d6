/*
 * Startup screen: shows the logo layout, initialises statistics with the configured channel,
 * creates a home-screen shortcut, and requests a splash ad in its splash layout, passing the joke
 * activity class.
 */
package com.zaltadex.jokebook;

import android.app.Activity;
import android.os.Bundle;

import com.zaltadex.ad.splash.SplashAdManager;
import com.zaltadex.util.ShortcutHelper;
import com.zaltadex.util.StatisticsUtil;

public class StartLogoActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.start_logo);
		
		//初始统计
		StatisticsUtil.init(this, StatisticsUtil.channel);

		ShortcutHelper.createShortcut( this );

		SplashAdManager.doRequestAd( this , R.id.splashAdLayout ,  JokeBookActivity.class);
		
		
	}

}
