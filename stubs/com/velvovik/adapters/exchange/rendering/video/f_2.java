// Stand-in for the ad SDK's obfuscated video events.
package com.velvovik.adapters.exchange.rendering.video;

public enum f_2 { AD_IMPRESSION }
