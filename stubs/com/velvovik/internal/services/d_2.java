// Stand-in for the ad SDK's obfuscated activity tracker: the current activity.
package com.velvovik.internal.services;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class d_2 {
    public WeakReference<Activity> current;

    public Activity a() {
        return current == null ? null : current.get();
    }
}
