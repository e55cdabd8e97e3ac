// Stand-in for the ad SDK's obfuscated HTML creative: its event tracker and web view.
package com.velvovik.adapters.exchange.rendering.models;

public class h {
    public Tracker c_3;
    public Object i;

    public interface Tracker {
        void a(j event);
    }
}
