// Stand-in for the ad SDK's redirect listener (Prebid-like, renamed).
package com.velvovik.adapters.exchange.rendering.mraid.methods.network

interface RedirectUrlListener {
    fun onSuccess(url: String, contentType: String)
    fun onFailed()
}
