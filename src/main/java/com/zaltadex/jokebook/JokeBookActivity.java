/*
 * Main reading screen: it shows the current joke in the stored language, font size and day or
 * night colour, and keeps those choices in default shared preferences. onCreate also starts the
 * update check, the statistics, the shortcut banner and the floating wall-ad button. The options
 * menu leads to language and mode toggles, font and page dialogs, an about box and the exit
 * dialog, and the listeners it creates get this activity so they can call back into it.
 */
package com.zaltadex.jokebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltadex.ad.wall.WallAdManager;
import com.zaltadex.util.DeviceInfo;
import com.zaltadex.util.ShortcutHelper;
import com.zaltadex.util.StatisticsUtil;
import com.zaltadex.util.UpdateHelper;
import com.umeng.analytics.MobclickAgent;

public class JokeBookActivity extends Activity {
	/**
	 * Preference keys shared by onCreate, the toggles and the listeners that get this activity.
	 */
	public static String LANGUAGE_KEY = "current_joke_lang";
	public static String DAY_MODE_KEY = "DAY_MODE";
	public static String FONT_SIZE_KEY = "CURRENT_FONT_SIZE";

	public TextView titleView;
	public TextView contentView;
	public ScrollView scrollView;

	public TextView pageIndicator;
	public ProgressBar progressBar;

	public Joke currentJoke;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		UpdateHelper.checkUpdate(this);

		StatisticsUtil.init(this, StatisticsUtil.appKey);
		StatisticsUtil.report(this);

		ShortcutHelper.showBanner(this);
		WallAdManager.getInstance(this).createView();

		// The repository can return null, which leaves the title and text as the layout defines
		// them.
		currentJoke = JokeRepository.getInstance(this).getCurrentJoke();

		titleView = findViewById(R.id.jokeTitle);
		contentView = findViewById(R.id.jokeText);
		scrollView = findViewById(R.id.jokeContent);

		if (currentJoke == null) {
			Log.v("joke", "joke is null");
		} else {
			titleView.setText(currentJoke
					.getLocalizedTitle(getLanguage(getApplicationContext())));
			contentView.setText(currentJoke
					.getLocalizedContent(getLanguage(getApplicationContext())));
		}

		// 设置字体大小
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// -1 means no size is saved, so the layout size stays; otherwise the title is 4 px larger
		// than the text, for example 40 px text gets a 44 px title.
		int fontSize = prefs.getInt(FONT_SIZE_KEY, -1);
		if (fontSize != -1) {
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize + 4);
		}
		// The stored day-mode flag is the mode in effect, so night mode comes back with its colour.
		if (!prefs.getBoolean(DAY_MODE_KEY, true))
			scrollView.setBackgroundColor(0xFF95A07B);

		// follow progress
		updateProgress();

		TextView prevTextView = findViewById(R.id.prevJokeBtn);
		prevTextView.setOnClickListener(new PrevJokeClickListener(this));
		TextView nextTextView = findViewById(R.id.nextJokeBtn);
		nextTextView.setOnClickListener(new NextJokeClickListener(this));
		TextView shareTextView = findViewById(R.id.shareBtn);
		shareTextView.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * Looks up the views on each call and shows the position out of the count, for example
	 * "(3/120)", with the bar's maximum set to the count.
	 */
	final void updateProgress() {
		int total = JokeRepository.getInstance(this).getJokeCount();
		int current = JokeRepository.getInstance(this).getPosition();

		pageIndicator = findViewById(R.id.progressText);
		pageIndicator.setText("(" + current + "/" + total + ")");

		progressBar = findViewById(R.id.progressBar);
		progressBar.setMax(total);
		progressBar.setProgress(current);
	}

	/**
	 * Builds "label vVERSION_channel" from the package info, and returns an empty string if
	 * anything fails.
	 */
	public String getVersionInfo() {
		String version = "";
		try {
			PackageInfo info = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			int labelRes = info.applicationInfo.labelRes;
			String label = getResources().getString(labelRes);
			version = label + " v" + info.versionName + "_"
					+ DeviceInfo.getUmengChannel(this);
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return version;
	}

	public String getLanguage(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// With no stored choice, the language is zh_CN.
		return prefs.getString(LANGUAGE_KEY, "zh_CN");
	}

	public void share(Activity context, String subject, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, content);

		context.startActivity(Intent.createChooser(intent, context.getTitle()));

	}

	/**
	 * Only zh_CN switches to zh_TW, and any other stored value switches back to zh_CN. The new
	 * value is committed before the text is redrawn.
	 */
	public void toggleLanguage() {
		String lang = getLanguage(getApplicationContext());
		String newlang = "zh_CN";
		if (lang.equals("zh_CN"))
			newlang = "zh_TW";

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		prefs.edit().putString(LANGUAGE_KEY, newlang).commit();

		if (currentJoke != null) {
			titleView.setText(currentJoke.getLocalizedTitle(newlang));
			contentView.setText(currentJoke.getLocalizedContent(newlang));
		}
	}

	/**
	 * Reads the current mode, paints the other mode's colour and then stores the flipped flag,
	 * which matches how onCreate restores it.
	 */
	public void toggleDayMode() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		boolean dayMode = prefs.getBoolean(DAY_MODE_KEY, true);

		if (dayMode)
			scrollView.setBackgroundColor(0xFF95A07B);
		else
			scrollView.setBackgroundColor(0xFFE5F0CB);

		prefs.edit().putBoolean(DAY_MODE_KEY, !dayMode).commit();
	}

	public void showExitDialog() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.exit)
				.setMessage(R.string.exit_prompt)
				.setNegativeButton(R.string.cancel, new CancelListener(this))
				.setPositiveButton(R.string.confirm, new ExitConfirmListener(this))
				.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int id, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.exit:
			showExitDialog();
			break;
		// 切换语言
		case R.id.lang:
			toggleLanguage();
			break;
		case R.id.about:
			new AlertDialog.Builder(this)
					.setTitle(getVersionInfo())
					.setMessage(
							"    欢迎使用本软件，希望它能够给你的生活带来乐趣！\n    若是您在使用中觉得有什么不便的请联系我，以便及时修改！\n    邮箱:contact@mail.example")
					.setNegativeButton(R.string.confirm, null).create().show();
			break;
		case R.id.mode:
			toggleDayMode();
			break;
		case R.id.font:
			LayoutInflater inflater = getLayoutInflater();
			View fontSizeMenuLayout = inflater.inflate(R.layout.myfont,
					null);
			SeekBar fontSizeSeekBar = fontSizeMenuLayout
					.findViewById(R.id.fontSeekBar);
			TextView fontPreviewTextView = fontSizeMenuLayout
					.findViewById(R.id.nowsize);
			// The dialog starts from the text's current pixel size, which becomes the seek bar's
			// starting progress.
			fontPreviewTextView.setText("当前的字体大小为:"
					+ (int) contentView.getTextSize());
			// 设置seekbar 那个值
			fontSizeSeekBar.setProgress((int) contentView.getTextSize());
			fontSizeSeekBar
					.setOnSeekBarChangeListener(new FontSizeSeekListener(this,
							fontPreviewTextView));

			new AlertDialog.Builder(this)
					.setTitle("修改字体大小")
					.setView(fontSizeMenuLayout)
					.setPositiveButton(R.string.confirm,
							new FontSizeConfirmListener(this, fontSizeSeekBar))
					.setNegativeButton(R.string.cancel, null).create().show();
			break;
		case R.id.seek:
			int total = JokeRepository.getInstance(this).getJokeCount();
			int current = JokeRepository.getInstance(this).getPosition();

			LayoutInflater inflater2 = getLayoutInflater();
			View pageJumpLayout = inflater2.inflate(R.layout.seek, null);
			SeekBar pageJumpSeekBar = pageJumpLayout
					.findViewById(R.id.pageSeekBar);
			// The seek bar covers 0 to the joke count, and the edit field starts at the current
			// position.
			pageJumpSeekBar.setMax(total);
			pageJumpSeekBar.setProgress(current);

			EditText pageEditView = pageJumpLayout
					.findViewById(R.id.nowpage);
			pageEditView.setText(String.valueOf(current));
			pageJumpSeekBar.setOnSeekBarChangeListener(new PageSeekListener(
					this, pageJumpSeekBar, pageEditView));

			new AlertDialog.Builder(this)
					.setTitle("跳页")
					.setView(pageJumpLayout)
					.setPositiveButton(R.string.confirm,
							new PageJumpConfirmListener(this, pageEditView))
					.setNegativeButton(R.string.cancel, null).create().show();
			break;
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process after destroy, so static singletons such as WallAdManager start
		// fresh on the next launch.
		System.exit(0);
	}

	/**
	 * Back opens the exit dialog instead of finishing, and other keys keep their default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
