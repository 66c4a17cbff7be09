/*
 * Builds and shows AlertDialogs: a confirm dialog whose two labelled buttons report to a
 * DialogListener, an OK-only message built from string resources, and a plain message that can
 * close itself after a delay. Overloads that take a Throwable log it through Timber before showing
 * anything, and showInternalError only logs. Every method that returns a dialog has already shown
 * it.
 */
package nl.elmeno.thales.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import nl.elmeno.thales.R;

import timber.log.Timber;

/**
 * Utility class for displaying messages to the user.
 */
public class MessageUtil {

    private static final String TAG = "MessageUtil";

    /**
     * The button labels are resolved with getString before they reach the builder. Only a button
     * click reaches the listener; closing the dialog with back calls neither onOk nor onCancel.
     */
    public static AlertDialog showConfirm(@NonNull Context context,
                                          @StringRes int titleResId,
                                          @StringRes int messageResId,
                                          @NonNull final DialogListener listener,
                                          @StringRes int textButtonOk,
                                          @StringRes int textButtonCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        builder.setMessage(messageResId);

        builder.setPositiveButton(context.getString(textButtonOk), (dialog, which) -> {
            listener.onOk();
        });

        builder.setNegativeButton(context.getString(textButtonCancel), (dialog, which) -> {
            listener.onCancel();
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    public static AlertDialog showMessage(@NonNull Context context,
                                          @StringRes int titleResId,
                                          @StringRes int messageResId) {
        // Passes no listener, so OK only closes the dialog.
        return showMessage(context, titleResId, messageResId, null, null);
    }

    public static AlertDialog showMessage(@NonNull Context context,
                                          @StringRes int titleResId,
                                          @StringRes int messageResId,
                                          Throwable throwable) {
        return showMessage(context, titleResId, messageResId, null, throwable);
    }

    /**
     * The listener may be null, and the OK callback checks it before calling it.
     */
    private static AlertDialog showMessage(@NonNull Context context,
                                          @StringRes int titleResId,
                                          @StringRes int messageResId,
                                          DialogListener listener,
                                          Throwable throwable) {
        if (throwable != null) {
            Timber.e(throwable);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        builder.setMessage(messageResId);

        builder.setPositiveButton(context.getString(R.string.general_ok), (dialog, which) -> {
            if (listener != null) {
                listener.onOk();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    public static Dialog showMessage(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable Long duration) {

        // No buttons are set, so the user closes this dialog by cancelling it, which
        // setCancelable(true) allows.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .show();

        // Auto dismiss after a specific timeout
        if (duration != null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread. The duration is in milliseconds.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                // The check avoids dismissing a dialog the user has already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, duration);
        }

        return dialog;
    }

    public static Dialog showMessage(@NonNull Context context,
                                     @NonNull String message,
                                     Throwable throwable,
                                     @Nullable Long duration) {
        if (throwable != null) {
            Timber.e(throwable);
        }

        return showMessage(context, message, duration);
    }

    public static void showInternalError(@NonNull Context context,
                                         Throwable throwable) {
        // Nothing is shown to the user; the context only appears in the log message.
        Timber.e(throwable, "showInternalError() called with: " + "context = [" + context + "], throwable = [" + throwable + "]");
    }

    /**
     * Callbacks for the two buttons of showConfirm; both must be implemented.
     */
    public interface DialogListener {

        void onOk();

        void onCancel();
    }

}
