// Stand-in: obfuscated Vungle ad view (c1_2); c records the view whose impression was seen.
package com.vungle.ads

import android.view.View

class c1_2 {
    var impressionView: View? = null

    companion object {
        fun c(ad: c1_2, view: View) {
            ad.impressionView = view
        }
    }
}
