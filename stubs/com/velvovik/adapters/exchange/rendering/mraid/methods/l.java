// Stand-in for an obfuscated MRAID class of the ad SDK: its view.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class l {
    public Object f;
}
