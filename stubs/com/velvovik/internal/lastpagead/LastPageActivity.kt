// Stand-in for the ad SDK's last-page ad activity (SDK not served): b counts the seconds left before
// it may close, a() reports the close.
package com.velvovik.internal.lastpagead

import android.app.Activity

open class LastPageActivity : Activity() {
    @JvmField
    var b: Int = 0

    fun a() {}
}
