// Stand-in for the ad SDK's file download listener (Prebid-like, renamed).
package com.velvovik.adapters.exchange.rendering.loading

interface FileDownloadListener {
    fun onFileDownloaded(value: String)
    fun onFileDownloadError(value: String)
}
