// Stand-in for the ad SDK's obfuscated Bigo native-ad agent: the loaded ad, its size and its content.
package com.velvovik.adapters.bigo;

import android.view.View;

public class e_2 {
    public Object t;
    public View u;
    public f_2 v;
    public int size;
}
