// Stand-in for the ad SDK's obfuscated creative loader: its state and listener.
package com.velvovik.adapters.exchange.rendering.loading;

import com.velvovik.adapters.exchange.api.exceptions.a_2;

public class b_2 {
    public int g;
    public Listener d;

    public interface Listener {
        void b(a_2 error);
    }
}
