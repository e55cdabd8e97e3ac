// Stand-in for the ad SDK's MRAID expand command (Prebid-like, renamed): its context and JS interface.
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.content.Context

class MraidExpand(@JvmField var context: Context?) {
    @JvmField
    val jsInterface = JsInterface()

    /** Keeps the video the creative asked to play. */
    class JsInterface {
        var videoUrl: String? = null

        fun playVideo(url: String) {
            videoUrl = url
        }
    }
}
