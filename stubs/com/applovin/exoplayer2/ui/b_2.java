// Stand-in for an obfuscated class of AppLovin's bundled ExoPlayer UI.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 view) {
    }
}
