/*
 * Handles a broadcast that can post a reminder notification opening StartLogoActivity. Work only
 * happens when StatisticsUtil says RECEIVE_INTERVAL has passed since the last recorded receive.
 * Once a reminder has run, session tracking and a repeated push-ad request follow.
 */
package com.zaltadex.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltadex.ad.push.PushAdManager;
import com.zaltadex.jokebook.R;
import com.zaltadex.jokebook.StartLogoActivity;

public class TriggerReceiver extends BroadcastReceiver {

	private void showReminder(Context context, Intent intent) {

		// at most one reminder every two days
		if (StatisticsUtil.isIntervalPassed(context,
				StatisticsUtil.NOTIFY_KEY,
				172800000L)
				&& StatisticsUtil.isIntervalPassed(context,
						StatisticsUtil.NOTIFY_KEY,
						172800000L)) {

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Notification notification = new Notification(
					R.drawable.icon, context.getResources()
							.getString(R.string.app_name), System
							.currentTimeMillis());
			notification.defaults = Notification.DEFAULT_SOUND;
			Intent i = new Intent(context, StartLogoActivity.class);

			// Request code 0 and flags 0 are used; the PendingIntent simply launches
			// StartLogoActivity.
			PendingIntent pi = PendingIntent.getActivity(context, 0, i, 0);
			notification.setLatestEventInfo(
					context,
					context.getResources().getString(R.string.app_name),
					context.getResources().getString(
							R.string.notify_text), pi);

			// Notification id 0 is fixed, so a new reminder replaces any earlier one still
			// showing.
			notificationManager.notify(0, notification);
			// record sent notification time
			StatisticsUtil.recordTime(context, StatisticsUtil.NOTIFY_KEY);
		}

		// These two steps run on every showReminder call, even when the notification itself was
		// skipped.
		SessionTracker.track(context);
		
		PushAdManager adManager = PushAdManager.getInstance(context);
		adManager.onRequestAdRepeat();

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// check whether it is a proper time.
		if (StatisticsUtil.isIntervalPassed(context, StatisticsUtil.RECEIVE_KEY, StatisticsUtil.RECEIVE_INTERVAL)) {
			
			showReminder(context, intent);
			// The receive time is recorded only after showReminder runs, so a skipped broadcast
			// does not restart the interval.
			StatisticsUtil.recordTime(context, StatisticsUtil.RECEIVE_KEY);
		}

	}
	

}
