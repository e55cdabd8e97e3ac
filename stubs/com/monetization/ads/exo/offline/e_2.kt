// Stand-in: obfuscated Yandex ExoPlayer progressive downloader (e_2); a records download progress.
package com.monetization.ads.exo.offline

class e_2 {
    var contentLength = 0L
    var bytesDownloaded = 0L
    var bytesCached = 0L

    companion object {
        fun a(d: e_2, contentLength: Long, bytesDownloaded: Long, bytesCached: Long) {
            d.contentLength = contentLength
            d.bytesDownloaded = bytesDownloaded
            d.bytesCached = bytesCached
        }
    }
}
