/*
 * Shows a settings screen whose switches mirror the device's location-update state and its device
 * tags, and sends each switch change back to Notificare. onCreate rewrites the default shared
 * preferences from Notificare's current state before inflating the screens, so the switches start
 * out matching it. The change listener is registered only between onResume and onPause, alongside
 * the event logger's session start and end, so the writes made in onCreate never reach
 * onSharedPreferenceChanged.
 */
package re.notifica.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.util.Log;

public class UserPreferencesActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = UserPreferencesActivity.class.getSimpleName();

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // clear preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing first drops entries for tags removed since the last visit; otherwise a stale
        // true value would still show that tag as set.
        editor.clear();

        editor.putBoolean("pref_key_location_updates", Notificare.shared().isLocationUpdatesEnabled());

        // read tags
        for (String tag : Notificare.shared().getDeviceTags()) {
            // Each current device tag is stored as true under its name with the "pref_key_" prefix.
            editor.putBoolean("pref_key_" + tag, true);
        }

        // commit writes synchronously, so the values are in place before the screens below are
        // inflated.
        editor.commit();

        // create default preference activity
        if (Notificare.shared().getUserPreferencesResource() != 0) {
            // The app's own preference resource, when one is set (a non-zero id), is added above
            // the library's built-in screen.
            this.addPreferencesFromResource(Notificare.shared().getUserPreferencesResource());
        }

        this.addPreferencesFromResource(R.xml.notificare_preferences);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Notificare.shared().getEventLogger().logStartSession();

        // set listener
        this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Notificare.shared().getEventLogger().logEndSession();

        // remove listener
        this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
        Log.d(TAG, "preferences changed for " + key);

        // The location key is tested before the generic prefix, since it also begins with
        // "pref_key_" and would otherwise be treated as a tag named location_updates.
        if (key.equals("pref_key_location_updates")) {
            if (sharedPreferences.getBoolean(key, false)) {
                Notificare.shared().enableLocationUpdates();
            } else {
                Notificare.shared().disableLocationUpdates();
            }
        } else if (key.startsWith("pref_key_")) {
            // Nine is the length of "pref_key_", so "pref_key_news" yields the tag "news".
            final String tag = key.substring(9);
            // A checked switch adds the tag and an unchecked one removes it; failures are only
            // logged, so the switch keeps its new value even when the call fails.
            if (sharedPreferences.getBoolean(key, false)) {
                // register
                ArrayList<String> tags = new ArrayList<>(1);
                tags.add(tag);
                Notificare.shared().addDeviceTags(tags, new NotificareCallback<Boolean>(){
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.d(TAG, "tag " + tag + " added");
                    }

                    @Override
                    public void onError(NotificareError e) {
                        Log.e(TAG, "error adding tag: " + e.getMessage(), e);
                    }
                });
            } else {
                Notificare.shared().removeDeviceTag(tag, new NotificareCallback<Boolean>(){
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.d(TAG, "tag " + tag + " removed");
                    }

                    @Override
                    public void onError(NotificareError e) {
                        Log.e(TAG, "error removing tag: " + e.getMessage(), e);
                    }
                });
            }
        }
    }
}
