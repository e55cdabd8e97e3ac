// Stand-in for the ad SDK's log helper (Prebid-like LogUtil, renamed).
package com.velvovik.adapters.exchange

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
