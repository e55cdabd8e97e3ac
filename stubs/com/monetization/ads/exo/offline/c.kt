// Stand-in: obfuscated Yandex ExoPlayer DownloadManager (c); a records the requirements not met.
package com.monetization.ads.exo.offline

import com.yandex.mobile.ads.impl.ae1

class c {
    var notMetRequirements = 0

    companion object {
        fun a(manager: c, watcher: ae1, notMet: Int) {
            manager.notMetRequirements = notMet
        }
    }
}
