// Stand-in for an obfuscated view of the ad SDK.
package com.velvovik.internal.impl;

import android.content.Context;
import android.view.View;

public class d_2 extends View {
    public d_2(Context context) {
        super(context);
    }
}
