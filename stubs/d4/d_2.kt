// Stand-in: obfuscated Crashlytics Logger (d4.d_2): a the shared logger, c debug, h warning.
package d4

import android.util.Log

class d_2 {
    fun c(msg: String) {
        Log.d("FirebaseCrashlytics", msg)
    }

    fun h(msg: String, t: Throwable?) {
        Log.w("FirebaseCrashlytics", msg, t)
    }

    companion object {
        val a = d_2()
    }
}
