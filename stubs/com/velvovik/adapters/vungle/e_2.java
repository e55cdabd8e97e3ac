// Stand-in for the ad SDK's obfuscated Vungle native content; d renders it into a view.
package com.velvovik.adapters.vungle;

import android.net.Uri;
import android.view.View;

public class e_2 {
    public Object q;
    public String a;
    public String b;
    public String c;
    public String i;
    public Double h;
    public Uri e;
    public int p;

    public View d(d_2 agent, int size) {
        return null;
    }
}
