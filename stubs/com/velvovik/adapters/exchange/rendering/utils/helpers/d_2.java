// Stand-in for the ad SDK's obfuscated visibility check: log tag, state, exposure calculator.
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class d_2 {
    public String a = "d";
    public State b = new State();
    public Calculator c = new Calculator();
    public Rect d = new Rect();

    public static class State {
        public long a;
        public int b;
        public boolean c_3;
        public long d = Long.MIN_VALUE;
    }

    public static class Calculator {
        public WeakReference<View> a;
        public Rect b = new Rect();
        public ArrayList<Rect> c = new ArrayList<>();

        // True when the view hangs in a chain of shown parents up to the root.
        public boolean d(ViewGroup parent, View view) {
            if (parent == null || view.getParent() != parent) return false;
            for (ViewParent p = parent; p instanceof View; p = p.getParent()) {
                if (!((View) p).isShown()) return false;
            }
            return true;
        }
    }
}
