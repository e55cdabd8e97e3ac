package com.velvovik.adapters.exchange.rendering.sdk

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The Wi-Fi password screen's views: root, back button and container.
 */
class WifPasswordBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val container: RelativeLayout,
)
