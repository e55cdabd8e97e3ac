// Stand-in for an obfuscated helper: logs an exception after a message prefix.
package android.support.v4.media;

import android.util.Log;

public final class a_2 {
    public static void A(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString(), e);
    }
}
