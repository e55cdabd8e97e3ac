// Stand-ins for the consent sheet's insets listener and padding (Material-like bottom sheet, renamed).
package com.velvovik.internal.consent

import java.lang.ref.WeakReference

/**
 * A flag plus a Behavior whose peek height adds the gesture inset.
 */
class InsetsListener(@JvmField val behavior: Behavior, @JvmField val handleGestureInsets: Boolean) {
    class Behavior {
        var insetTop = 0
        var gestureInsetBottom = 0
        var viewRef: WeakReference<*>? = null
        var peekHeight = 0
        var fitToContents = true
        var collapsedOffset = 0
        var parentHeight = 0
        var fitToContentsOffset = 0
        var state = 4

        fun calculatePeekHeight() = peekHeight + gestureInsetBottom
    }
}

class RelativePadding(val start: Int, val top: Int, val end: Int, val bottom: Int)
