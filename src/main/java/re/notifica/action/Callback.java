/*
 * Handles a callback action in one of four ways, chosen by the action's camera and keyboard flags
 * and by whether reply text has been set. Camera actions write a photo to a new file in the app's
 * external pictures directory, shared through a FileProvider Uri, and start the capture for a
 * result. A keyboard-only action opens the activity's keyboard. Both of these report a pending
 * result at once, leaving the hosting NotificationActivity to finish them. Otherwise the reply
 * text, set beforehand through setReplyText, is sent to the target webhook and/or logged as a
 * reply.
 */
package re.notifica.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificarePendingResult;
import re.notifica.ui.NotificationAction;
import re.notifica.ui.NotificationActivity;
import re.notifica.util.Log;

public class Callback extends NotificationAction {

    /**
     * Type codes accepted by getOutputMediaFile; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    protected static final String TAG = Callback.class.getSimpleName();

    /**
     * Holds the file Uri from the start of the capture until its result; the same Uri is handed to
     * the NotificationActivity.
     */
    private Uri mImageUri;
    /**
     * Null until setReplyText is called. While it is null, a keyboard-only action opens the
     * keyboard instead of sending, so the caller must set the text and call handleAction again to
     * send it.
     */
    private CharSequence mReplyText;

    public Callback(Activity activity, NotificareNotification notification, NotificareAction action) {
        super(activity, notification, action);
    }

    public void setReplyText(CharSequence text) {
        mReplyText = text;
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        final HashMap<String, Object> extra = new HashMap<String, Object>();

        // Camera plus keyboard: the pending result carries request code 200, the same code the
        // capture is started with, so the two can be matched later. Success is reported even when
        // no file Uri could be made and only a toast is shown.
        if (getAction().getCamera() && getAction().getKeyboard()) {
            mImageUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);

            if (mImageUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                ((NotificationActivity)getActivity()).setImageUri(mImageUri);
                getActivity().startActivityForResult(intent, 200);
            } else {
                Toast.makeText(getActivity(), R.string.notificare_action_camera_failed, Toast.LENGTH_LONG).show();
            }

            callback.onSuccess(new NotificarePendingResult(getNotification(), 200, getAction()));
            return true;
        } else if (getAction().getCamera() && (!getAction().getKeyboard())) {
            mImageUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);

            if (mImageUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                ((NotificationActivity)getActivity()).setImageUri(mImageUri);
                getActivity().startActivityForResult(intent, 100);
            } else {
                Toast.makeText(getActivity(), R.string.notificare_action_camera_failed, Toast.LENGTH_LONG).show();
            }

            callback.onSuccess(new NotificarePendingResult(getNotification(), 100, getAction()));
            return true;
        } else if ((!getAction().getCamera()) && getAction().getKeyboard() && (mReplyText == null)) {
            ((NotificationActivity)getActivity()).openKeyboard();
            // Keyboard without text: code 300 tells the caller the reply is still to be typed. The
            // camera flag must be off here, so a camera action never reaches this path.
            callback.onSuccess(new NotificarePendingResult(getNotification(), 300, getAction()));
            return true;
        }

        // With a target the webhook runs first and the reply is logged only if it succeeds; either
        // failure yields notificare_action_failed. The reply text, if any, goes out as "message".
        if (mReplyText != null) {
            extra.put("message", mReplyText.toString());
        }

        // An empty string counts as no target and falls to the reply-only path.
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            // The map built above, holding the message if one was set, is the webhook payload; the
            // target itself is passed separately.
            Notificare.shared().callWebhook(getAction().getTarget(), getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Webhook called");
                    // Shadows the outer map; the logged reply carries the target and the typed
                    // text, if any.
                    HashMap<String, Object> extra = new HashMap<String, Object>();
                    extra.put("target", getAction().getTarget());
                    if (mReplyText != null) {
                        extra.put("message", mReplyText.toString());
                    }

                    Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            Log.d(TAG, "Webhook called successfully");
                            callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                        }

                        @Override
                        public void onError(NotificareError e) {
                            Log.e(TAG, "Error calling webhook", e);
                            callback.onError(new NotificareError(R.string.notificare_action_failed));
                        }

                    });
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error calling webhook", e);
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });

            // Returns true once the request has started; its outcome arrives only through the
            // callback.
            return true;
        } else {
            // Without a target only a reply is logged, holding just the message, or an empty map
            // when no text was set.
            if (mReplyText != null) {
                extra.put("message", mReplyText.toString());
            }

            Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Webhook called successfully");
                    callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error calling webhook", e);
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }

            });

            return true;
        }
    }

    /**
     * Returns null when the file cannot be created, whether getOutputMediaFile threw IOException
     * or returned null, so callers must check before starting the camera. The Uri comes from the
     * FileProvider registered under Notificare.shared().getContentFileProviderAuthority().
     */
    private static Uri getOutputMediaFileUri(int type) {
        Uri uri = null;
        File file = null;

        try {
            file = getOutputMediaFile(type);
        } catch (IOException e) {
            Log.w(TAG, "failed to create image file");
        }

        if (file != null) {
            uri = FileProvider.getUriForFile(Notificare.shared().getApplicationContext(), Notificare.shared().getContentFileProviderAuthority(), file);}

        return uri;
    }

    /**
     * Builds a name prefix from the current time as yyyyMMdd_HHmmss with Locale.US, so the digits
     * stay ASCII in any locale. File.createTempFile then adds a random part before the suffix, so
     * two calls in the same second still get different files in the app-specific pictures folder.
     */
    private static File getOutputMediaFile(int type) throws IOException {
        File mediaFile = null;

        if (Environment.getExternalStorageState() != null) {
            File mediaStorageDir = Notificare.shared().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

            if (type == MEDIA_TYPE_IMAGE){
                mediaFile = File.createTempFile("IMG_" + timeStamp, ".jpg", mediaStorageDir);
                Log.d(TAG, "saving image to " + mediaFile.getAbsolutePath());
            } else if(type == MEDIA_TYPE_VIDEO) {
                mediaFile = File.createTempFile("VID_" + timeStamp, ".mp4", mediaStorageDir);
                Log.d(TAG, "saving video to " + mediaFile.getAbsolutePath());
            } else {
                // Unknown type: returns null without creating a file.
                return null;
            }
        } else {
            Log.w(TAG, "failed to get external storage");
        }

        return mediaFile;
    }

}
