// Stand-in for the ad SDK's obfuscated Bigo native-ad content; d renders it into a view.
package com.velvovik.adapters.bigo;

import android.graphics.drawable.Drawable;
import android.view.View;

public class f_2 {
    public Object q;
    public String a;
    public String b;
    public String c;
    public String i;
    public boolean l_3;
    public Drawable d;
    public int p;

    public View d(e_2 agent, int size) {
        return null;
    }
}
