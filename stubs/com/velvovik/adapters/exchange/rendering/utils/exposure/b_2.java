// Stand-in for the ad SDK's obfuscated rect order: by top then left (mode 0), or left then top.
package com.velvovik.adapters.exchange.rendering.utils.exposure;

import android.graphics.Rect;
import java.util.Comparator;

public class b_2 implements Comparator<Rect> {
    private final int mode;

    public b_2(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Rect x, Rect y) {
        int first = mode == 0 ? Integer.compare(x.top, y.top) : Integer.compare(x.left, y.left);
        return first != 0 ? first : mode == 0 ? Integer.compare(x.left, y.left) : Integer.compare(x.top, y.top);
    }
}
