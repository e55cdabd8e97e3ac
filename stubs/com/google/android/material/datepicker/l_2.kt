// Stand-in: obfuscated click handler in Material's package (no real Material class has it); kind 4 is CustomInterAd's install button.
package com.google.android.material.datepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

class l_2(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Install: the app's store page, the address MenuItemListener's rate item opens.
            4 -> {
                val activity = target as Activity
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
        }
    }
}
