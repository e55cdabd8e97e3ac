// Stand-in for obfuscated SDK helpers (a_2.kt's members only): p0 logs a failure; n0 and m0 have no name to go by.
package hd;

import android.util.Log;

public final class b_2 {
    public static void n0(Object task) {
    }

    public static void m0(Object task) {
    }

    public static void p0(Throwable e, String message, Throwable cause) {
        Log.e("CAS.AI", message + e, cause);
    }
}
