// Stand-in: Yandex Mobile Ads InitializationListener (com.yandex.android:mobileads is not served here).
package com.yandex.mobile.ads.common

interface InitializationListener {
    fun onInitializationCompleted()
}
