// Stand-in for the ad SDK's interstitial view (a_2.kt's interstitial.f_2): token, handler, close views.
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.os.Handler;
import android.view.View;

public class ScanMonitor {
    public int token;
    public Handler handler;
    public boolean v;
    public View j;
    public View k_3;
    public int r;
}
