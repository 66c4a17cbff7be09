package nl.elmeno.thales.common;

import android.provider.Settings;

import java.util.Random;

import timber.log.Timber;

/**
 * Robolectric creates this in place of the manifest's Application (a class named Test + its name,
 * beside it): it gives the device an ANDROID_ID before the app starts, as a real device has one
 * (Robolectric has none), a new one per test so that each test is a new device to the backend.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        // Long.toHexString drops leading zeros, so the ID is 1 to 16 hex digits. It is set before
        // super.onCreate, so the app always starts with it.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        // one process per test: the trees of earlier tests' apps go
        Timber.uprootAll();
        super.onCreate();
    }
}
