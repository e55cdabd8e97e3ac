// Stand-in: obfuscated Vungle impression listener (t0_2) that TaskCallbackHandler implements.
package com.vungle.ads.internal

import android.view.View

interface t0_2 {
    fun onImpression(view: View)
}
