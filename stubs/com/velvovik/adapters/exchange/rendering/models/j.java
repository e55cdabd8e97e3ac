// Stand-in for the ad SDK's obfuscated tracking events.
package com.velvovik.adapters.exchange.rendering.models;

public enum j { IMPRESSION, CLICK }
