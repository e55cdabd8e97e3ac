// Stand-in for the ad SDK's obfuscated Pangle native content; d renders it into a view.
package com.velvovik.adapters.pangle;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

public class c {
    public final PAGNativeAd ad;
    public final d_2 agent;

    public c(PAGNativeAd ad, d_2 agent) {
        this.ad = ad;
        this.agent = agent;
    }

    public View d(d_2 agent, int size) {
        return null;
    }
}
