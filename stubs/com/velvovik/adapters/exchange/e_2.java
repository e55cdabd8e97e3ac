// Stand-in for the ad SDK's obfuscated log helper.
package com.velvovik.adapters.exchange;

import android.util.Log;

public final class e_2 {
    public static void a(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
