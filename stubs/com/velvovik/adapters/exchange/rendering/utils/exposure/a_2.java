// Stand-in for the ad SDK's obfuscated view exposure: visible ratio, visible bounds, obstructions.
package com.velvovik.adapters.exchange.rendering.utils.exposure;

import android.graphics.Rect;
import java.util.List;

public class a_2 {
    public float a;
    public Rect b;
    public List<Rect> c;

    @Override
    public String toString() {
        return "{exposedPercentage: " + a * 100 + ", visibleRectangle: " + b + ", occlusionRectangles: " + c + "}";
    }
}
