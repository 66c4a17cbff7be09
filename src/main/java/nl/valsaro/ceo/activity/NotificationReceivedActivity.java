/*
 * Logs the open of a Notificare notification for its id, when one is present, then starts
 * LoginActivity with all of this intent's extras and finishes. The intent must carry extras, since
 * the bundle is read without a null check.
 */
package nl.valsaro.ceo.activity;

import android.content.Intent;
import android.os.Bundle;

import nl.valsaro.ceo.R;

import re.notifica.Notificare;

public class NotificationReceivedActivity extends BaseActivity
{

	private static final String TAG = "NotificationReceivedAct";

	@Override
	protected int getLayout()
	{
		return R.layout.activity_notification;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String notificationId = bundle.getString("re.notifica.intent.extra.NotificationId");
		if(notificationId != null)
		{
			Notificare.shared().getEventLogger().logOpenNotification(notificationId);
			Notificare.shared().getEventLogger().logOpenNotificationInfluenced(notificationId);
		}
		Intent loginIntent = new Intent(this, LoginActivity.class);
		loginIntent.putExtras(bundle);
		startActivity(loginIntent);

		finish();
	}


}
