// Stand-in for the YouTube player API's initialization result (not served by any registry).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    INTERNAL_ERROR,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    /** The YouTube app is missing, outdated or disabled: the user can mend that. */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /** A dialog whose button opens the YouTube app's store page (installed: its settings). */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        String app = "com.google.android.youtube";
        Intent intent = this == SERVICE_DISABLED
                ? new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app))
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
        return new AlertDialog.Builder(activity)
                .setTitle("YouTube")
                .setMessage(this == SERVICE_DISABLED ? "Schakel de YouTube-app in om deze video te bekijken."
                        : "Installeer of update de YouTube-app om deze video te bekijken.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(intent, requestCode))
                .create();
    }
}
