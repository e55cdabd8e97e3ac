// Stand-in for the ad SDK's obfuscated Pangle native agent: the loaded ad, its size and view.
package com.velvovik.adapters.pangle;

import android.view.View;

public class d_2 {
    public Object t;
    public View u;
    public int size;
}
