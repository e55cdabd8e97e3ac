// Stand-in: obfuscated Yandex ExoPlayer RequirementsWatcher (ae1) and its listener b_2.
package com.yandex.mobile.ads.impl

class ae1 {
    interface b_2 {
        fun a(ae: ae1, index: Int)
    }
}
