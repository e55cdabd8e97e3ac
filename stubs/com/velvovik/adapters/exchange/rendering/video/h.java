// Stand-in for the ad SDK's obfuscated video creative: its event tracker and pending impression.
package com.velvovik.adapters.exchange.rendering.video;

public class h {
    public Tracker k;
    public Pending j_3;

    public interface Tracker {
        void b(f_2 event);
    }

    public interface Pending {
        void b();
    }
}
