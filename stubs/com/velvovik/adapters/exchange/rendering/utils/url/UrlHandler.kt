// Stand-in for the ad SDK's URL handler (Prebid-like, renamed): its listener that does nothing.
package com.velvovik.adapters.exchange.rendering.utils.url

object UrlHandler {
    @JvmField
    val EMPTY_LISTENER = Runnable {}
}
