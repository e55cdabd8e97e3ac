// Stand-in for an obfuscated ExoPlayer analytics collector: event time, event dispatch, listeners.
package y0;

import android.os.SystemClock;
import wa.x5_2;

public class h {
    public Listeners h;

    public Object a() {
        return SystemClock.elapsedRealtime();
    }

    public void h(Object eventTime, int eventId, x5_2 event) {
    }

    public interface Listeners {
        void d();
    }
}
