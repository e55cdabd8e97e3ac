// Stand-in: ironSource's Yandex adapter (vendor SDK not served; b, its init-done call, is obfuscated).
package com.ironsource.adapters.yandex

class YandexAdapter {
    var initialized = false

    companion object {
        fun b(adapter: YandexAdapter) {
            adapter.initialized = true
        }
    }
}
