// Stand-in for the AppLovin SDK's fullscreen ad activity (SDK not served) with its obfuscated static.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
