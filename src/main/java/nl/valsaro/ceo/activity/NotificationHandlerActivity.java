/*
 * Trampoline activity for Notificare notification taps: a new notification is handed to Notificare
 * to open, while a repeat of the last notification id, a feedback extra or a missing notification
 * sends the user to the declared parent activity with this intent's extras. lastNotificationId is
 * static, so the repeat check holds across instances in the same process. onStart forwards to the
 * parent on every start after the first, which covers coming back here after the notification was
 * shown.
 */
package nl.valsaro.ceo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;

import re.notifica.Notificare;
import re.notifica.model.NotificareNotification;

public class NotificationHandlerActivity extends AppCompatActivity
{
	private static final String TAG = "NotificationHandler";
	private static String lastNotificationId = null;
	private boolean shown = false;

	@Override
	protected void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);

		Intent intent = getIntent();

		if(intent != null && intent.hasExtra("re.notifica.intent.extra.Notification"))
		{
			NotificareNotification notification = intent.getParcelableExtra("re.notifica.intent.extra.Notification");

			// A notification with the same id as the last one opened is not opened again; the user
			// is sent on instead.
			if(intent.hasExtra(MainActivity.SHOW_FEEDBACK) || (lastNotificationId != null && lastNotificationId.equals(notification.getNotificationId())))
			{
				showLoginActivity();
			}
			else
			{
				lastNotificationId = notification.getNotificationId();
				Notificare.shared().openNotification(this, notification);
			}
		}
		else
		{
			showLoginActivity();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if(shown)
		{
			showLoginActivity();
		}
		else
		{
			shown = true;
		}
	}

	/**
	 * The target is the parent activity declared for this activity; all extras are copied so the
	 * next screen can still see keys such as SHOW_FEEDBACK.
	 */
	private void showLoginActivity()
	{
		Intent upIntent = NavUtils.getParentActivityIntent(this);
		Intent ownIntent = getIntent();
		if(ownIntent != null && ownIntent.getExtras() != null)
			upIntent.putExtras(ownIntent.getExtras());
		startActivity(upIntent);
		finish();
	}
}
