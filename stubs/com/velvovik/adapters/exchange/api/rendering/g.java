// Stand-in for the ad SDK's obfuscated video ad view: play state, player, visibility.
package com.velvovik.adapters.exchange.api.rendering;

public class g {
    public int k;
    public Player b;
    public boolean visible;

    public void d(boolean visible) {
        this.visible = visible;
    }

    public interface Player {
        void h();
    }
}
