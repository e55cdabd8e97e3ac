// Stand-in: obfuscated Yandex ExoPlayer CacheWriter (dj) and its progress listener a_2.
package com.yandex.mobile.ads.impl

class dj {
    interface a_2 {
        fun a(first: Long, second: Long, third: Long)
    }
}
