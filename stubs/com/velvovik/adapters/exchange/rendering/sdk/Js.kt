// Stand-ins for the ad SDK's JS script downloads (Prebid-like, renamed): paths in progress, the library manager.
package com.velvovik.adapters.exchange.rendering.sdk

import android.content.Context

object JsScriptsDownloader {
    @JvmField
    val inProgress: MutableCollection<String> = java.util.Collections.synchronizedSet(HashSet())
}

/** Reads the downloaded scripts again on refresh; none are bundled here. */
class JsLibraryManager private constructor(val context: Context) {
    var refreshes = 0

    fun refresh() {
        refreshes++
    }

    companion object {
        private var instance: JsLibraryManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) =
            instance ?: JsLibraryManager(context.applicationContext ?: context).also { instance = it }
    }
}
