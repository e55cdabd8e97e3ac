/*
 * Orders objects by one of five rules picked by type: views by top edge (0) or by size ratio (2,
 * 3), messages by their when time (1), and strings for any other value. Each call casts both
 * arguments, so an argument of another class throws ClassCastException.
 */
package com.google.android.material.internal

import android.os.Message
import android.view.View
import java.util.Comparator
import kotlin.math.min

// Comparator whose ordering is chosen by [type].
class MultiComparator(@JvmField val type: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when(type) {
            0 -> {
                val a = o1 as View
                val b = o2 as View
                a.top - b.top
            }
            1 -> {
                val a = o1 as Message
                val b = o2 as Message
                a.`when`.compareTo(b.`when`)
            }
            // A measured height of 0 gives Infinity, or NaN when the minimum is also 0.
            // Float.compareTo ranks NaN above every value, so such views come first.
            2 -> {
                val a = o1 as View
                val b = o2 as View
                // Descending by minimum to measured height ratio
                (b.minimumHeight.toFloat() / b.measuredHeight.toFloat()).compareTo(a.minimumHeight.toFloat() / a.measuredHeight.toFloat())
            }
            3 -> {
                val a = o1 as View
                val b = o2 as View
                // Descending by minimum to measured width ratio
                (b.minimumWidth.toFloat() / b.measuredWidth.toFloat()).compareTo(a.minimumWidth.toFloat() / a.measuredWidth.toFloat())
            }
            else -> {
                val a = o1 as String
                val b = o2 as String
                // Compares the characters from index 4 on, then the lengths
                val commonLength = min(a.length, b.length)
                // The first four characters are skipped. For "item2" and "item10" the loop stops
                // at index 4, where '2' > '1', so "item10" sorts first. Strings shorter than five
                // characters go straight to the length check.
                var i = 4
                while (i < commonLength && a[i] == b[i]) {
                    i++
                }
                if (i < commonLength) {
                    if (a[i] < b[i]) -1 else 1
                } else {
                    // All shared characters past index 4 are equal here, so the shorter string
                    // comes first.
                    a.length.compareTo(b.length)
                }
            }
        }
    }

}
