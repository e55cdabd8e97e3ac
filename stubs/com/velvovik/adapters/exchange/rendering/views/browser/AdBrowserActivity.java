// Stand-in for the ad SDK's in-app browser activity: its WebView.
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;
import android.webkit.WebView;

public class AdBrowserActivity extends Activity {
    public WebView b;
}
