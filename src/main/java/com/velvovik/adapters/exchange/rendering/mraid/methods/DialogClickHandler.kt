/*
 * Dispatches a dialog button click by kind: 0 runs the ConnectionTask through ConnectionRunnable
 * on a new thread, 1 opens the system location settings, 2 finishes the held activity, and any
 * other kind forwards the click to y_2.a. The target must be the type its kind expects.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.vungle.ads.internal.presenter.y_2
import screen.ActivityHolder

class DialogClickHandler(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i1: Int) {
        when (kind) {
            0 -> {
                // A target of the wrong type throws ClassCastException at this cast.
                val task = target as ConnectionTask

                Thread(ConnectionRunnable(task, 1)).start()
            }

            1 -> {
                val context = target as Context

                // Closes the dialog before the settings screen opens.
                di.dismiss()
                context.startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }

            2 -> {
                (target as ActivityHolder).activity.finish()
            }

            else -> {
                y_2.a(target as y_2, di, i1)
            }
        }

    }
}
