// Stand-in for the Chartboost SDK's ad activity (SDK not served): g() is its back press.
package com.chartboost.sdk.view

import android.app.Activity

open class CBImpressionActivity : Activity() {
    fun g() = finish()
}
