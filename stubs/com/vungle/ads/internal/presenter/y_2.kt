// Stand-in for the Vungle SDK's dialog presenter (SDK not served): a(presenter, dialog, which) handles a click.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

class y_2 {
    companion object {
        @JvmStatic
        fun a(presenter: y_2, dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
