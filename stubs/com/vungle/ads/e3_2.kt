// Stand-in: obfuscated Vungle ad view (e3_2); a records the view whose impression was seen.
package com.vungle.ads

import android.view.View

class e3_2 {
    var impressionView: View? = null

    companion object {
        fun a(ad: e3_2, view: View) {
            ad.impressionView = view
        }
    }
}
