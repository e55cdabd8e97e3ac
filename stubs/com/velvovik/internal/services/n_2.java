// Stand-in for the ad SDK's services holder (obfuscated name): debug flag, option bits, the context service, live managers by id.
package com.velvovik.internal.services;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class n_2 {
    public static Object k_3;
    public static Setup a = new Setup();
    /** Debug logs on. */
    public static boolean m;
    /** Option bits. */
    public static int n;
    public static Object h;
    public static ReturnAd j;
    public static Object x;
    /** Live mediation managers by id. */
    public static final Map<String, WeakReference<?>> v = new HashMap<>();

    public static ContextService a(Context context) {
        return new ContextService(context);
    }

    public static boolean h() {
        return h != null;
    }

    // Days left of an ad-free trial: this stand-in has none.
    public static int f() {
        return 0;
    }

    public static final class Setup {
        public void c(ContextService services) {
            k_3 = services;
        }
    }

    public static final class ReturnAd {
        public boolean c;
        public Ref b = new Ref();
        public long d;
        public Object a;
    }

    public static final class Ref {
        public WeakReference<?> c;
    }
}
