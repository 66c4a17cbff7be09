/*
 * Builds one intent for each kind of target and passes it to start. For a context that is not an
 * Activity, start adds FLAG_ACTIVITY_NEW_TASK. It also catches ActivityNotFoundException and logs
 * it instead of letting the caller crash.
 */
package nl.elmeno.thales.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

/**
 * Starts the outside apps for links, email, phone calls and sharing. Nothing happens for an empty
 * target or when no app handles the intent.
 */
public class IntentUtil {

    public static void startIntentForURL(Context context, String url) {
        // A null or empty url returns without building an intent.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Same as the three-argument form with no subject.
     */
    public static void startIntentForEmail(Context context, String recipient) {
        startIntentForEmail(context, recipient, null);
    }

    public static void startIntentForEmail(Context context, String recipient, String subject) {
        if (TextUtils.isEmpty(recipient)) {
            return;
        }
        // fromParts encodes the recipient itself, so the caller passes it unescaped.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));
        // With a null subject, the intent has no subject extra.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(context, intent);
    }

    public static void startIntentForPhoneNumber(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer and does not place the call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * Has no empty check, so a null text still opens the chooser.
     */
    public static void startIntentForShare(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has a null title and appears even when a default app is set.
        start(context, Intent.createChooser(intent, null));
    }

    private static void start(Context context, Intent intent) {
        // A chooser or an intent from a non-activity context needs its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is only logged; the caller gets no signal.
            Timber.w(e, "No app for %s", intent);
        }
    }
}
