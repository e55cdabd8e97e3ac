// Stand-in for an obfuscated AppLovin helper: D names a player state.
package com.applovin.adview;

public final class a_2 {
    public static String D(int state) {
        return "state " + state;
    }
}
