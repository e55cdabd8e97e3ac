// Stand-in for the InMobi SDK's ad activity (SDK not served): a(activity) is its back press.
package com.inmobi.ads.rendering

import android.app.Activity

open class InMobiAdActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: InMobiAdActivity) = activity.finish()
    }
}
