// Stand-in for the ad SDK's helpers (Prebid-like Utils, renamed): is a content type video.
package com.velvovik.adapters.exchange.rendering.utils.helpers

object Utils {
    @JvmStatic
    fun isVideoContent(contentType: String) = contentType.startsWith("video/")
}
