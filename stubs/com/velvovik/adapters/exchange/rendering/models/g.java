// Stand-in for the ad SDK's obfuscated visibility tracker: the tracked view, its checks and the poll.
package com.velvovik.adapters.exchange.rendering.models;

import android.os.Handler;
import android.view.View;
import com.velvovik.adapters.exchange.rendering.utils.helpers.d_2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class g {
    public WeakReference<View> c;
    public ArrayList<d_2> d = new ArrayList<>();
    public boolean h;
    public boolean i;
    public Object g;
    public Handler f;
    public Runnable e;

    // Stops tracking: drops the pending check.
    public void b() {
        if (f != null) f.removeCallbacks(e);
        i = false;
    }
}
