// Stand-in for the ad SDK's services holder (obfuscated name): debug flag, option bits, the context service, live managers by id.
package com.velvovik.internal.services;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class n_2 {
    /** Debug logs on. */
    public static boolean m;
    /** Option bits. */
    public static int n;
    /** Live mediation managers by id. */
    public static final Map<String, WeakReference<?>> v = new HashMap<>();

    public static ContextService a(Context context) {
        return new ContextService(context);
    }
}
