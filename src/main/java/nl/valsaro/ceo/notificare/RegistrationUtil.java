/*
 * Keeps the push device id and the signed-in user in a private preferences file, and registers
 * them with the Notificare library whenever either one changes. Each public entry point writes its
 * values and then calls register, which reads everything back and does nothing until a device id
 * exists. A successful registration informs the backend and re-enables location and beacon updates
 * when the library reports location updates as enabled. It then adds tags for app version,
 * platform and OS version, and afterwards removes tags left from other app or OS versions. Every
 * failure only prints a stack trace.
 */
package nl.valsaro.ceo.notificare;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.net.ApiClient;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;

import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class RegistrationUtil {

    private static final String TAG = "RegistrationUtil";
    private static final String PREFERENCES_FILE = "notifications";

    /**
     * Keys in the preferences file; when no user has been stored, null is passed for the user id
     * and name.
     */
    public static final String DEVICE_ID = "deviceId";
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";
    /**
     * Tag prefixes; shouldRemove treats any tag starting with one of them as stale unless it
     * equals the current value.
     */
    public static final String PREFIX_APP_VERSION = "app_version_";
    public static final String OS_VERSION_ANDROID = "os_version_android_";


    public static void registerDeviceId(final Context context, final String deviceId) {
        // apply() updates the in-memory preferences at once, so register below already reads the
        // new id even though the disk write happens asynchronously.
        getPreferences(context).
                edit().
                putString(DEVICE_ID, deviceId).
                apply();

        register(context);
    }

    /**
     * May be called before a device id is known; the user is then only stored, and gets registered
     * later through registerDeviceId.
     */
    public static void registerUser(final Context context, final String userId, final String userName) {
        getPreferences(context).
                edit().
                putString(USER_ID, userId).
                putString(USER_NAME, userName).
                apply();

        register(context);
    }

    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    private static void register(final Context context) {

        final SharedPreferences prefs = getPreferences(context);

        String deviceId = prefs.getString(DEVICE_ID, null);
        String userId = prefs.getString(USER_ID, null);
        String userName = prefs.getString(USER_NAME, null);

        // Without a stored device id, registration is skipped entirely.
        if (deviceId != null) {
            Notificare.shared().registerDevice(deviceId, userId, userName, new NotificareCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    //post to backend
                    if (context.getApplicationContext() instanceof Application) {

                        Application app = (Application) context.getApplicationContext();

                        final ApiClient apiClient = app.getModel().getApiClient();

                        // The backend is called only when the app's model already holds an API
                        // client; the response is ignored and errors are printed.
                        if (apiClient != null) {

                            //need to send the data to the backend
                            apiClient.getApiInterface().
                                    updateNotificare().
                                    subscribeOn(Schedulers.io()).
                                    subscribe(Actions.empty(), Throwable::printStackTrace);
                        }
                    }

                    // Location and beacon updates are switched on only when the library reports
                    // location updates as enabled.
                    if (Notificare.shared().isLocationUpdatesEnabled()) {
                        Notificare.shared().enableLocationUpdates();
                        Notificare.shared().enableBeacons();
                    }

                    // For example, on SDK 23 the tags are the app_version_ tag with the fixed
                    // version, os_name_android and os_version_android_23.
                    List<String> tags = new ArrayList<>();

                    tags.add(getAppVersionTag());
                    tags.add("os_name_android");
                    tags.add(getOsVersion());

                    Notificare.shared().addDeviceTags(deviceId, tags, new NotificareCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Stale tags are removed only after the new ones were added, and they
                            // are picked from the full tag list fetched back from the library.
                            Notificare.shared().fetchDeviceTags(new NotificareCallback<List<String>>() {
                                @Override
                                public void onSuccess(List<String> s) {
                                    for (String tag : s) {

                                        //remove the old tags
                                        if (shouldRemove(tag)) {
                                            Notificare.shared().removeDeviceTag(tag, emptyCalback());
                                        }
                                    }

                                }

                                @Override
                                public void onError(NotificareError notificareError) {
                                    notificareError.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onError(NotificareError notificareError) {
                            notificareError.printStackTrace();
                        }
                    });
                }

                @Override
                public void onError(NotificareError notificareError) {
                    notificareError.printStackTrace();
                }
            });
        }
    }

    private static String getOsVersion() {
        return OS_VERSION_ANDROID + Build.VERSION.SDK_INT;
    }

    private static String getAppVersionTag() {
        return PREFIX_APP_VERSION + "2.6.4";
    }

    private static boolean shouldRemove(final String tag) {
        // Example on SDK 23: os_version_android_21 and any app_version_ tag other than the current
        // one are removed, while os_name_android and tags without these prefixes are kept.
        return (tag.startsWith(PREFIX_APP_VERSION) && !tag.equalsIgnoreCase(getAppVersionTag())) ||
                (tag.startsWith(OS_VERSION_ANDROID) && !tag.equalsIgnoreCase(getOsVersion()));
    }

    /**
     * Callback for tag removals, which need no follow-up; errors are printed.
     */
    private static NotificareCallback<Boolean> emptyCalback() {
        return new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(NotificareError notificareError) {
                notificareError.printStackTrace();
            }
        };
    }
}
