// Stand-in: Material SideSheetBehavior (Material is not linked: its 1.9+ resources need API 31+ framework-res).
package com.google.android.material.sidesheet

import android.view.View

class SideSheetBehavior<V : View> {
    private var state = 0

    /**
     * Only stores the state; the real setState also moves the sheet to it.
     */
    fun setState(state: Int) {
        this.state = state
    }
}
