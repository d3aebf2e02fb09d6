/*
 * Robolectric tests of the reminder sent when the user unlocks the device. userPresent broadcasts
 * ACTION_USER_PRESENT, idles the main looper so the receiver runs, and returns the notifications
 * that were posted. It cancels them afterwards so that each call sees only its own. age moves a
 * stored time in the default preferences back by a given amount, which stands for that much time
 * passing. The tests expect the reminder to open StartLogoActivity, a broadcast within the receive
 * interval to be ignored entirely, and a reminder at most once every 48 hours.
 */
package com.zaltadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zaltadex.AppTestBase;
import com.zaltadex.jokebook.StartLogoActivity;

import java.util.List;

import org.junit.Test;

public class TriggerReceiverTest extends AppTestBase {
	/**
	 * One hour in milliseconds: 3,600,000.
	 */
	private static final long HOUR = 60 * 60 * 1000;

	private List<Notification> userPresent() {
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		manager.cancelAll();
		return posted;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Moves a stored time back, as if that much time had passed since.
	 */
	private void age(String key, long ms) {
		// A key that was never stored reads as 0 here and becomes -ms.
		prefs().edit().putLong(key, prefs().getLong(key, 0) - ms).commit();
	}

	@Test
	public void userPresentPostsTheReminder() {
		List<Notification> posted = userPresent();
		assertEquals(1, posted.size());
		Notification reminder = posted.get(0);
		assertEquals("笑话书", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("好久没来看笑话了，来乐一乐吧！", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(StartLogoActivity.class.getName(),
				shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void remindsAtMostOnceInTwoDaysAndIgnoresBroadcastsWithinTheReceiveInterval() {
		// The first broadcast is expected to post a reminder and to store both the receive time
		// and the notify time.
		assertEquals(1, userPresent().size());

		// With the last receive only half an hour back, the broadcast must be ignored: nothing is
		// posted and the receive time is not rewritten.
		age(StatisticsUtil.RECEIVE_KEY, HOUR / 2);
		long received = prefs().getLong(StatisticsUtil.RECEIVE_KEY, 0);
		assertEquals(0, userPresent().size());
		assertEquals(received, prefs().getLong(StatisticsUtil.RECEIVE_KEY, 0));

		// The receive time is now 1.5 hours back and the notify time 2 hours back. The broadcast
		// is accepted, so the receive time moves forward, but 2 hours is far below 48, so nothing
		// is posted.
		age(StatisticsUtil.RECEIVE_KEY, HOUR);
		age(StatisticsUtil.NOTIFY_KEY, 2 * HOUR);
		assertEquals(0, userPresent().size());
		assertTrue(prefs().getLong(StatisticsUtil.RECEIVE_KEY, 0) > received);

		// The notify time is now 50 hours back (2 + 48), past the 48-hour limit, and the receive
		// time is 2 hours back, so this broadcast posts again.
		age(StatisticsUtil.RECEIVE_KEY, 2 * HOUR);
		age(StatisticsUtil.NOTIFY_KEY, 48 * HOUR);
		assertEquals(1, userPresent().size());
	}
}
