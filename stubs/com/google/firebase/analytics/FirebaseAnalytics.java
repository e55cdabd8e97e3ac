// Stand-in for Firebase Analytics: the real class (play-services-measurement-api) needs a dozen GMS/Firebase AARs and a configured FirebaseApp to serve getInstance.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only writes the event to logcat; real FirebaseAnalytics records the event for upload.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FA", "Logging event: " + name + ", " + params);
    }
}
