// Stand-in for the ad SDK's mediation manager (obfuscated): a_2.kt's members (u, b).
package com.velvovik.internal.impl;

import android.app.Activity;
import java.util.EnumSet;
import java.util.Set;
import p.f_2;

public class h {
    public final Set<f_2> enabledTypes = EnumSet.noneOf(f_2.class);

    public boolean u(f_2 type) {
        return enabledTypes.contains(type);
    }

    public void b(int delayMillis, Activity activity, Object listener) {
    }
}
