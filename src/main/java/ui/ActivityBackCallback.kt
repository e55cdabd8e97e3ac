/*
 * Dispatches a back gesture to the target chosen by kind, casting target to that kind's type, so a
 * mismatched pair throws ClassCastException. Kind 1 runs a and finishes LastPageActivity only
 * while its b is below 1; otherwise back is ignored.
 */
package ui

import android.window.OnBackInvokedCallback

import back.BackHandler

import com.chartboost.sdk.view.CBImpressionActivity
import com.velvovik.internal.lastpagead.LastPageActivity
import com.inmobi.ads.rendering.InMobiAdActivity

class ActivityBackCallback(val target: Any, val kind: Int) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as CBImpressionActivity).g()
            1 -> {
                val activity = target as LastPageActivity
                if (activity.b < 1) {
                    activity.a()
                    activity.finish()
                }
            }
            2 -> (target as BackHandler).handleBackInvoked()
            else -> InMobiAdActivity.a(target as InMobiAdActivity)
        }
    }
}
