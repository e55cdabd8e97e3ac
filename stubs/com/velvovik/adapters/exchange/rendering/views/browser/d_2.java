// Stand-in for the ad SDK's obfuscated browser controls: back and forward buttons and listener.
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.view.View;

public class d_2 {
    public Listener k;
    public View c_3;
    public View d;

    public static class Listener {
        public Object c;
    }
}
