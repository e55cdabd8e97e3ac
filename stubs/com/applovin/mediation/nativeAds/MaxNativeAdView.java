// Stand-in for AppLovin MAX's native ad view (SDK not served) with its obfuscated static.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
