// Stand-in for obfuscated SDK helpers: pixels to dp, and logging.
package wb;

import android.content.Context;
import android.util.Log;

public final class f0 {
    public static float u0(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void E3(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
