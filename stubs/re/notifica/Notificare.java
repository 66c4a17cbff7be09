// Stand-in for the Notificare push SDK's core (no push server is reachable): keeps device registration, tags and events on the device and hands notifications to the app's intent receiver.
package re.notifica;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.google.api.client.auth.oauth2.StoredCredential;
import com.google.api.client.util.store.DataStore;
import com.google.api.client.util.store.MemoryDataStoreFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.model.NotificareApplicationInfo;
import re.notifica.model.NotificareNotification;
import re.notifica.push.gcm.DefaultIntentReceiver;
import re.notifica.ui.NotificationActivity;
import re.notifica.util.Log;

public class Notificare {
    private static final String TAG = Notificare.class.getSimpleName();

    public static final String INTENT_ACTION_READY = "re.notifica.intent.action.Ready";
    public static final String INTENT_ACTION_REGISTRATION_FINISHED = "re.notifica.intent.action.RegistrationFinished";
    public static final String INTENT_ACTION_NOTIFICATION_RECEIVED = "re.notifica.intent.action.NotificationReceived";
    public static final String INTENT_ACTION_NOTIFICATION_OPENED = "re.notifica.intent.action.NotificationOpened";
    public static final String INTENT_ACTION_CUSTOM_ACTION = "re.notifica.intent.action.CustomAction";
    public static final String INTENT_EXTRA_DEVICE_ID = "re.notifica.intent.extra.DeviceId";
    public static final String INTENT_EXTRA_NOTIFICATION = "re.notifica.intent.extra.Notification";
    public static final String INTENT_EXTRA_NOTIFICATION_ID = "re.notifica.intent.extra.NotificationId";
    public static final String DEFAULT_CHANNEL_ID = "notificare_channel_default";

    private static final String SAVED_STATE = "re.notifica.preferences.SavedState";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_TIME_ZONE_OFFSET = "timeZoneOffset";
    private static final String KEY_LOCATION_UPDATES_ENABLED = "locationUpdatesEnabled";
    private static final String CREDENTIAL_ID = "Notificare";

    private static Notificare instance;

    private Context context;
    private Handler handler;
    private Properties properties;
    private EventLogger eventLogger;
    private NotificareApplicationInfo applicationInfo;
    private Class<?> intentReceiver = DefaultIntentReceiver.class;
    private int smallIcon;
    private int notificationAccentColor;
    private boolean foreground;
    private final CredentialStore credentialStore = new CredentialStore() {
        // The user's tokens, kept in memory for the life of the process.
        private DataStore<StoredCredential> dataStore;

        private DataStore<StoredCredential> dataStore() throws IOException {
            if (dataStore == null) {
                dataStore = StoredCredential.getDefaultDataStore(MemoryDataStoreFactory.getDefaultInstance());
            }
            return dataStore;
        }

        @Override
        public boolean load(String id, Credential credential) throws IOException {
            StoredCredential stored = dataStore().get(id);
            if (stored == null) {
                return false;
            }
            credential.setAccessToken(stored.getAccessToken());
            credential.setRefreshToken(stored.getRefreshToken());
            credential.setExpirationTimeMilliseconds(stored.getExpirationTimeMilliseconds());
            return true;
        }

        @Override
        public void store(String id, Credential credential) throws IOException {
            dataStore().set(id, new StoredCredential(credential));
        }

        @Override
        public void delete(String id, Credential credential) throws IOException {
            dataStore().delete(id);
        }
    };

    public static synchronized Notificare shared() {
        if (instance == null) {
            instance = new Notificare();
        }
        return instance;
    }

    /**
     * Reads assets/notificareconfig.properties when the app ships one ("production" is false
     * otherwise) and starts.
     */
    public void launch(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.eventLogger = new EventLogger();
        this.properties = new Properties();
        this.properties.setProperty("production", "false");
        try (InputStream in = this.context.getAssets().open("notificareconfig.properties")) {
            this.properties.load(in);
        } catch (IOException e) {
            Log.i(TAG, "no notificareconfig.properties, using the development defaults");
        }
        start();
    }

    /**
     * The application info is the app's own (no server to ask); the intent receiver hears that
     * Notificare is ready once the current main-thread work is done, so receiver and settings
     * given right after launch apply.
     */
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("_id", context.getPackageName());
                    json.put("name", getApplicationName());
                    applicationInfo = new NotificareApplicationInfo(json);
                } catch (JSONException e) {
                    Log.e(TAG, "could not make the application info", e);
                    return;
                }
                sendToReceiver(new Intent(INTENT_ACTION_READY));
            }
        });
    }

    public NotificareApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Context getApplicationContext() {
        return context;
    }

    public Properties getProperties() {
        return properties;
    }

    public SharedPreferences getSavedState() {
        return context.getSharedPreferences(SAVED_STATE, Context.MODE_PRIVATE);
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public CredentialStore getCredentialStore() {
        return credentialStore;
    }

    public void storeCredential(Credential credential) throws IOException {
        credentialStore.store(CREDENTIAL_ID, credential);
    }

    // The key pair set at run time; none is, so requests take theirs from the properties.
    public String getApplicationKey() {
        return null;
    }

    public String getApplicationSecret() {
        return null;
    }

    public String getPushApiBaseUrl() {
        return properties.getProperty("pushApiBaseUrl", "");
    }

    public String getApplicationName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getSDKVersionName() {
        return "stand-in";
    }

    //region settings

    public void setIntentReceiver(Class<?> intentReceiver) {
        this.intentReceiver = intentReceiver;
    }

    public Class<?> getIntentReceiver() {
        return intentReceiver;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setNotificationAccentColor(int color) {
        this.notificationAccentColor = color;
    }

    public int getNotificationAccentColor() {
        return notificationAccentColor;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public int getNotificationLayout() {
        return R.layout.notificare_notification;
    }

    public int getUserPreferencesResource() {
        return 0;
    }

    public boolean getAllowOrientationChange() {
        return true;
    }

    public String getLocalizedActionLabelPrefix() {
        return null;
    }

    public String getRelevanceText() {
        return null;
    }

    public boolean shouldAlwaysLogBeacons() {
        return false;
    }

    public String getContentFileProviderAuthority() {
        return context.getPackageName() + ".notificare.fileprovider";
    }

    public void createDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, getApplicationName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    //endregion

    //region device

    /**
     * The device id is made once and kept; the intent receiver hears it as the finished
     * registration.
     */
    public void enableNotifications() {
        SharedPreferences state = getSavedState();
        String deviceId = state.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        state.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        sendToReceiver(new Intent(INTENT_ACTION_REGISTRATION_FINISHED).putExtra(INTENT_EXTRA_DEVICE_ID, deviceId));
    }

    public void registerDevice(String deviceId, String userId, String userName, NotificareCallback<String> callback) {
        getSavedState().edit()
                .putString(KEY_DEVICE_ID, deviceId)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, userName)
                .apply();
        succeed(callback, deviceId);
    }

    public void updateTimeZoneOffset(NotificareCallback<Boolean> callback) {
        float offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000f;
        getSavedState().edit().putFloat(KEY_TIME_ZONE_OFFSET, offset).apply();
        succeed(callback, true);
    }

    public boolean isLocationUpdatesEnabled() {
        return getSavedState().getBoolean(KEY_LOCATION_UPDATES_ENABLED, false);
    }

    public void enableLocationUpdates() {
        getSavedState().edit().putBoolean(KEY_LOCATION_UPDATES_ENABLED, true).apply();
    }

    public void disableLocationUpdates() {
        getSavedState().edit().putBoolean(KEY_LOCATION_UPDATES_ENABLED, false).apply();
    }

    // No location or beacon hardware is used here.
    public Location getCurrentLocation() {
        return null;
    }

    public void enableBeacons() {
        Log.i(TAG, "beacons need a region config from the push server; none here");
    }

    //endregion

    //region tags

    public List<String> getDeviceTags() {
        List<String> tags = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getSavedState().getString(KEY_TAGS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                tags.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.e(TAG, "stored tags are unreadable", e);
        }
        return tags;
    }

    private void storeDeviceTags(List<String> tags) {
        getSavedState().edit().putString(KEY_TAGS, new JSONArray(tags).toString()).apply();
    }

    public void fetchDeviceTags(NotificareCallback<List<String>> callback) {
        succeed(callback, getDeviceTags());
    }

    public void addDeviceTags(List<String> tags, NotificareCallback<Boolean> callback) {
        addDeviceTags(getSavedState().getString(KEY_DEVICE_ID, null), tags, callback);
    }

    /**
     * Only the device registered here can be tagged.
     */
    public void addDeviceTags(String deviceId, List<String> tags, NotificareCallback<Boolean> callback) {
        if (deviceId == null || !deviceId.equals(getSavedState().getString(KEY_DEVICE_ID, null))) {
            fail(callback, new NotificareError("device not registered", 404));
            return;
        }
        List<String> stored = getDeviceTags();
        for (String tag : tags) {
            if (!stored.contains(tag)) {
                stored.add(tag);
            }
        }
        storeDeviceTags(stored);
        succeed(callback, true);
    }

    public void removeDeviceTag(String tag, NotificareCallback<Boolean> callback) {
        List<String> stored = getDeviceTags();
        stored.remove(tag);
        storeDeviceTags(stored);
        succeed(callback, true);
    }

    //endregion

    //region notifications

    /**
     * Entry for a received push: data holds "id", "alert", "inboxItemId" and "actions" (a JSON array) if any, and the app's
     * own keys. The intent receiver gets them with the notification and its id as extras.
     */
    public void handleNotification(Bundle data) {
        NotificareNotification notification;
        try {
            JSONObject json = new JSONObject();
            json.put("_id", data.getString("id"));
            json.put("message", data.getString("alert"));
            if (data.getString("actions") != null) {
                json.put("actions", new JSONArray(data.getString("actions")));
            }
            notification = new NotificareNotification(json);
        } catch (JSONException e) {
            Log.e(TAG, "notification without id", e);
            return;
        }
        Intent intent = new Intent(INTENT_ACTION_NOTIFICATION_RECEIVED)
                .putExtras(data)
                .putExtra(INTENT_EXTRA_NOTIFICATION_ID, notification.getNotificationId())
                .putExtra(INTENT_EXTRA_NOTIFICATION, notification);
        sendToReceiver(intent);
    }

    public void openNotification(Activity activity, NotificareNotification notification) {
        eventLogger.logOpenNotification(notification.getNotificationId());
        activity.startActivity(new Intent(activity, NotificationActivity.class).putExtra(INTENT_EXTRA_NOTIFICATION, notification));
    }

    public void createReply(String notificationId, String label, Map<String, Object> data, NotificareCallback<Boolean> callback) {
        JSONObject reply = new JSONObject(data);
        try {
            reply.put("label", label);
        } catch (JSONException e) {
            fail(callback, new NotificareError(e.getMessage()));
            return;
        }
        eventLogger.log("re.notifica.event.notification.Reply", notificationId, reply);
        succeed(callback, true);
    }

    public void callWebhook(String target, String notificationId, String label, Map<String, Object> data, NotificareCallback<Boolean> callback) {
        JSONObject webhook = new JSONObject(data);
        try {
            webhook.put("target", target);
            webhook.put("label", label);
        } catch (JSONException e) {
            fail(callback, new NotificareError(e.getMessage()));
            return;
        }
        eventLogger.log("re.notifica.event.notification.Webhook", notificationId, webhook);
        succeed(callback, true);
    }

    /**
     * Keeps the upload in the app's files under notificare/, and returns its path there.
     */
    public void uploadFile(String notificationId, String mimeType, byte[] data, NotificareCallback<String> callback) {
        String extension = mimeType.substring(mimeType.indexOf('/') + 1);
        String path = "/" + notificationId + "/" + UUID.randomUUID() + "." + extension;
        File file = new File(context.getFilesDir(), "notificare" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            fail(callback, new NotificareError("upload failed: " + e.getMessage()));
            return;
        }
        succeed(callback, path);
    }

    //endregion

    /**
     * An explicit broadcast, so the receiver class must be in the manifest.
     */
    private void sendToReceiver(Intent intent) {
        context.sendBroadcast(intent.setClass(context, intentReceiver));
    }

    // Results arrive on the main thread after the caller's own work, as from a server.
    private <T> void succeed(final NotificareCallback<T> callback, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private void fail(final NotificareCallback<?> callback, final NotificareError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    String getDeviceId() {
        return getSavedState().getString(KEY_DEVICE_ID, null);
    }
}
