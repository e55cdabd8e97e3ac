// Stand-in: obfuscated InMobi native-ad click handler (a9_2); a records the clicked asset.
package com.inmobi.media

import android.view.View

class a9_2 {
    var clicked: o8_2? = null

    companion object {
        fun a(handler: a9_2, asset: o8_2, view: View) {
            handler.clicked = asset
        }
    }
}
