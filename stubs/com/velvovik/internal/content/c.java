// Stand-in for the ad SDK's obfuscated fullscreen content: the one on screen and its listener.
package com.velvovik.internal.content;

import java.util.concurrent.atomic.AtomicLong;

public class c {
    public static c j;
    public static Object k_3;
    public static final AtomicLong l = new AtomicLong();
    public Named b;
    public Listener f;

    public void p() {
    }

    public void m(int state, Object extra) {
    }

    public void q(Listener listener) {
    }

    public interface Named {
        String b();
    }

    public interface Listener {
    }
}
