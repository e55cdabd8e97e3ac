// Stand-in for the ad SDK's obfuscated exposure geometry: cuts a rect out of a list of rects.
package com.velvovik.adapters.exchange.rendering.utils.exposure;

import android.graphics.Rect;
import java.util.ArrayList;

public final class c {
    // Adds to out the parts of each rect of in that lie outside cut: bands above and below first
    // (mode 0) or left and right first (mode 1), then the two side pieces.
    public static void b(Rect cut, ArrayList<Rect> in, ArrayList<Rect> out, int mode) {
        for (Rect r : in) {
            if (!Rect.intersects(r, cut)) {
                out.add(r);
                continue;
            }
            Rect i = new Rect(r);
            i.intersect(cut);
            if (mode == 0) {
                add(out, r.left, r.top, r.right, i.top);
                add(out, r.left, i.bottom, r.right, r.bottom);
                add(out, r.left, i.top, i.left, i.bottom);
                add(out, i.right, i.top, r.right, i.bottom);
            } else {
                add(out, r.left, r.top, i.left, r.bottom);
                add(out, i.right, r.top, r.right, r.bottom);
                add(out, i.left, r.top, i.right, i.top);
                add(out, i.left, i.bottom, i.right, r.bottom);
            }
        }
    }

    private static void add(ArrayList<Rect> out, int l, int t, int r, int b) {
        if (l < r && t < b) out.add(new Rect(l, t, r, b));
    }
}
