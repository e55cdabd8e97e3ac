// Stand-in for the ad SDK's obfuscated ad WebView with its MRAID interface.
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView whose MRAID bridge leads to an abstract script runner.
 */
public class g extends WebView {
    public String b = "g";
    public Mraid o;

    public g(Context context) {
        super(context);
    }

    public void e() {
    }

    public interface Mraid {
        Bridge getMRAIDInterface();
    }

    public static class Bridge {
        public Script d;
    }

    public abstract static class Script {
        public Last d = new Last();

        public abstract void e(String script);
    }

    public static class Last {
        public String d;
    }
}
