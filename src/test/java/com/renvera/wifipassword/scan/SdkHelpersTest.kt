/*
 * Checks two helpers in isolation by calling them directly with inputs built by hand. One part is
 * how MultiComparator orders Message objects and strings for a given constructor argument. The
 * other is when ActivityBackCallback lets LastPageActivity finish.
 */
package com.renvera.wifipassword.scan

import android.os.Message
import com.google.android.material.internal.MultiComparator
import com.velvovik.internal.lastpagead.LastPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.ActivityBackCallback

@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {

    @Test
    fun multiComparatorOrdersMessagesAndStringsByItsRules() {
        val early = Message.obtain().apply { `when` = 5 }
        val late = Message.obtain().apply { `when` = 9 }
        // With argument 1, messages order by their when value, so 5 comes before 9.
        assertTrue(MultiComparator(1).compare(early, late) < 0)

        val strings = MultiComparator(4)
        // With argument 4, the first four characters do not decide the order. abcdX and wxyzX tie,
        // A before B decides between abcdA and abcdB, and ab sorts before abcde.
        assertEquals(0, strings.compare("abcdX", "wxyzX"))
        assertTrue(strings.compare("abcdA", "abcdB") < 0)
        assertTrue(strings.compare("abcdB", "abcdA") > 0)
        assertTrue(strings.compare("ab", "abcde") < 0)
    }

    @Test
    fun lastPageBackFinishesOnlyWhileCountIsBelowOne() {
        val waiting = Robolectric.buildActivity(LastPageActivity::class.java).setup().get()
        // With b set to 1 the back callback leaves the activity open. With b set to 0 it finishes
        // it.
        waiting.b = 1
        ActivityBackCallback(waiting, 1).onBackInvoked()
        assertFalse(waiting.isFinishing)

        waiting.b = 0
        ActivityBackCallback(waiting, 1).onBackInvoked()
        assertTrue(waiting.isFinishing)
    }
}
