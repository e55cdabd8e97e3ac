package com.velvovik.adapters.exchange.rendering.sdk

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The Wi-Fi password screen's views: root, back button (c_3) and container.
 */
class b_2(
    @JvmField val root: ConstraintLayout,
    @JvmField val c_3: View,
    @JvmField val container: RelativeLayout,
)
