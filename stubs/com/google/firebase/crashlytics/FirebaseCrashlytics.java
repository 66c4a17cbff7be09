// Stand-in for Firebase Crashlytics (not served by any registry): no crash service is reachable
// here, so breadcrumbs and recorded exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded", throwable);
    }
}
