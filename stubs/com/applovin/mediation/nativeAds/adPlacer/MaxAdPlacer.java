// Stand-in for AppLovin MAX's native ad placer (SDK not served) with its obfuscated static.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
    }
}
