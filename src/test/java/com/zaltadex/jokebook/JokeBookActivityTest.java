/*
 * Robolectric tests of the joke reader. Each test seeds the default SharedPreferences, builds
 * JokeBookActivity through setup(), drives it with buttons, menu items, dialogs or the back key,
 * and then checks the title, the "(n/total)" indicator, text sizes, the background and the saved
 * preferences. The expected titles assume six jokes, with ids 4 to 6 held in the file
 * "4-6.xml.enc". Dialogs are taken from ShadowAlertDialog's latest dialog. confirm clicks the
 * positive button and then idles the main looper, so whatever the click queued has run before the
 * assertions.
 */
package com.zaltadex.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltadex.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class JokeBookActivityTest extends AppTestBase {

	private JokeBookActivity start() {
		// setup() runs create through resume. Any preference a test relies on must be committed
		// before this call, because the activity is expected to read it while starting.
		return Robolectric.buildActivity(JokeBookActivity.class).setup().get();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	private static void assertShown(JokeBookActivity a, String title, String page) {
		assertEquals(title, a.titleView.getText().toString());
		assertEquals(page, a.pageIndicator.getText().toString());
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Without this idle, work the click posted to the main looper would still be pending when
		// the test checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheSavedJokeInTheSavedLanguageAndFontSize() {
		// The stored page 5, the Traditional Chinese language and size 30 are expected to be
		// restored. That gives the indicator "(5/6)", a progress bar at 5 of 6 and a title 4
		// larger than the text (30 becomes 34).
		prefs().edit().putInt(JokeRepository.currentJokeKey, 5)
				.putString(JokeBookActivity.LANGUAGE_KEY, "zh_TW")
				.putInt(JokeBookActivity.FONT_SIZE_KEY, 30).commit();
		JokeBookActivity a = start();

		assertShown(a, "貓", "(5/6)");
		assertEquals(6, a.progressBar.getMax());
		assertEquals(5, a.progressBar.getProgress());
		assertEquals(30f, a.contentView.getTextSize(), 0f);
		assertEquals(34f, a.titleView.getTextSize(), 0f);
	}

	@Test
	public void pagesAcrossFilesWithAToastAtEitherEndAndKeepsTheShownJoke() {
		JokeBookActivity a = start();
		assertShown(a, "闹钟", "(1/6)");

		// Going back from the first joke shows the "first joke" toast and leaves the page at 1.
		a.findViewById(R.id.prevJokeBtn).performClick();
		assertEquals("已到最前一篇笑话", ShadowToast.getTextOfLatestToast());
		assertShown(a, "闹钟", "(1/6)");

		// Three clicks on next go from 1 to 4. One click on previous goes back to 3. Four more
		// clicks on next then reach 4, 5 and 6, and the fourth click hits the end, giving the
		// "last joke" toast while the page stays at 6.
		for (int i = 0; i < 3; i++) {
			a.findViewById(R.id.nextJokeBtn).performClick();
		}
		assertShown(a, "复习", "(4/6)");
		a.findViewById(R.id.prevJokeBtn).performClick();
		assertShown(a, "问路", "(3/6)");

		for (int i = 0; i < 4; i++) {
			a.findViewById(R.id.nextJokeBtn).performClick();
		}
		assertEquals("已到最后一篇笑话", ShadowToast.getTextOfLatestToast());
		assertShown(a, "电脑", "(6/6)");

		// the joke shown at the end is still the current one
		shadowOf(a).clickMenuItem(R.id.lang);
		// Switching the language redraws joke 6 in Traditional characters. This shows that the
		// failed step past the end did not move the current joke.
		assertEquals("電腦", a.titleView.getText().toString());
	}

	@Test
	public void aJokeWithoutItsFileLeavesTheScreenEmptyAndTheMenuWorking() {
		// ids 4-6 lose their file, as in a gap between two files' ranges
		JokeRepository.getInstance(app).jokeFiles.remove("4-6.xml.enc");
		// Page 5 falls in the range whose file was removed just above. The test relies on
		// getInstance returning the repository that the activity will use.
		prefs().edit().putInt(JokeRepository.currentJokeKey, 5).commit();
		JokeBookActivity a = start();
		// The indicator still counts six jokes, but the title is left empty because no file holds
		// joke 5.
		assertShown(a, "", "(5/6)");

		shadowOf(a).clickMenuItem(R.id.lang);
		assertEquals("zh_TW", prefs().getString(JokeBookActivity.LANGUAGE_KEY, null));
	}

	@Test
	public void shareOpensAChooserWithTheShownTitleAndText() {
		JokeBookActivity a = start();
		// Sharing is expected to start a chooser titled with the app label. The chooser wraps an
		// ACTION_SEND intent whose subject and text are the shown title and content.
		a.findViewById(R.id.shareBtn).performClick();

		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("笑话书", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("闹钟", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(a.contentView.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void languageTogglesBetweenSimplifiedAndTraditional() {
		JokeBookActivity a = start();
		// Each click on the lang item flips between Simplified and Traditional Chinese and stores
		// "zh_TW" while Traditional is shown. The second click brings back the Simplified title.
		shadowOf(a).clickMenuItem(R.id.lang);
		assertEquals("鬧鐘", a.titleView.getText().toString());
		assertTrue(a.contentView.getText().toString().startsWith("我買了一個新鬧鐘"));
		assertEquals("zh_TW", prefs().getString(JokeBookActivity.LANGUAGE_KEY, null));

		shadowOf(a).clickMenuItem(R.id.lang);
		assertEquals("闹钟", a.titleView.getText().toString());
	}

	@Test
	public void dayModeSwitchesTheBackground() {
		JokeBookActivity a = start();
		// The first toggle turns day mode off: the background becomes 0xFF95A07B and false is
		// stored. The second toggle restores the day colour 0xFFE5F0CB.
		shadowOf(a).clickMenuItem(R.id.mode);
		assertEquals(0xFF95A07B, ((ColorDrawable) a.scrollView.getBackground()).getColor());
		assertFalse(prefs().getBoolean(JokeBookActivity.DAY_MODE_KEY, true));

		shadowOf(a).clickMenuItem(R.id.mode);
		assertEquals(0xFFE5F0CB, ((ColorDrawable) a.scrollView.getBackground()).getColor());
	}

	@Test
	public void fontSizeDialogPreviewsAndSavesTheSize() {
		JokeBookActivity a = start();
		shadowOf(a).clickMenuItem(R.id.font);
		AlertDialog dialog = latestDialog();
		SeekBar bar = dialog.findViewById(R.id.fontSeekBar);
		// Setting the progress from code still fires the bar's change listener, so the size label
		// is expected to preview 40 before anything is confirmed.
		bar.setProgress(40);
		assertEquals("当前的字体大小为:40", ((TextView) dialog.findViewById(R.id.nowsize)).getText().toString());

		// After confirming, the text size is 40 and the title keeps its 4-unit lead at 44; the
		// size is also saved.
		confirm(dialog);
		assertEquals(40f, a.contentView.getTextSize(), 0f);
		assertEquals(44f, a.titleView.getTextSize(), 0f);
		assertEquals(40, prefs().getInt(JokeBookActivity.FONT_SIZE_KEY, -1));
	}

	@Test
	public void pageJumpGoesToTheEnteredPageAndIgnoresAnEmptyOne() {
		JokeBookActivity a = start();
		shadowOf(a).clickMenuItem(R.id.seek);
		AlertDialog dialog = latestDialog();
		EditText page = dialog.findViewById(R.id.nowpage);
		// The page field starts out holding the current page. Confirming it empty must leave the
		// page unchanged instead of jumping anywhere.
		assertEquals("1", page.getText().toString());
		page.setText("");
		confirm(dialog);
		assertShown(a, "闹钟", "(1/6)");

		shadowOf(a).clickMenuItem(R.id.seek);
		dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.nowpage)).setText("4");
		confirm(dialog);
		assertShown(a, "复习", "(4/6)");
	}

	@Test
	public void aboutDialogShowsLabelVersionAndChannel() {
		JokeBookActivity a = start();
		shadowOf(a).clickMenuItem(R.id.about);
		// The dialog title joins the app label, the version and the channel. "market" is the
		// channel the test expects when no channel has been set.
		assertEquals("笑话书 v1.0_market", shadowOf(latestDialog()).getTitle().toString());
	}

	@Test
	public void exitDialogFromTheMenuOrBackAsksBeforeFinishing() {
		JokeBookActivity a = start();
		// onKeyDown must return true so the back key is consumed. It only shows the exit dialog
		// and does not finish the activity.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog fromBack = latestDialog();
		assertTrue(fromBack.isShowing());
		assertFalse(a.isFinishing());

		shadowOf(a).clickMenuItem(R.id.exit);
		AlertDialog dialog = latestDialog();
		// The menu's exit item is expected to build a new dialog rather than show the one opened
		// by back again.
		assertNotSame(fromBack, dialog);
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		confirm(dialog);
		assertTrue(a.isFinishing());
	}

	@Test
	public void updateCheckIsSkippedForTheDebugChannels() {
		start();
		// With the default channel, starting the activity logs an update check. The log is then
		// cleared so that only the second start counts, and under "ChannelID" that start must log
		// no check.
		assertFalse(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());

		ShadowLog.clear();
		setChannel("ChannelID");
		start();
		assertTrue(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());
	}
}
