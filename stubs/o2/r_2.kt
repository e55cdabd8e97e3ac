// Stand-in: obfuscated ExoPlayer Log (o2.r_2); f logs a warning.
package o2

import android.util.Log

object r_2 {
    fun f(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
