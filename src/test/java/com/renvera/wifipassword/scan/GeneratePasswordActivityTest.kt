/*
 * Drives the password generator screen through its view binding under Robolectric. Each test
 * builds a fresh activity, then sets the kind switches and the length seek bar. It clicks generate
 * and reads the text the screen shows. Checks cover length and allowed characters, the case with
 * every switch off, copying to the clipboard, and the back button. Every check sets the state
 * first and then clicks, so each result reflects the state just set.
 */
package com.renvera.wifipassword.scan

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GeneratePasswordActivityTest {

    /**
     * setup() runs create, start and resume, so the binding and its click listeners exist before
     * any test clicks.
     */
    private fun open() = Robolectric.buildActivity(GeneratePasswordActivity::class.java).setup().get()

    /**
     * Clicks generate and returns whatever the password view shows afterwards. If the screen
     * rejects the click, that is still the previous password.
     */
    private fun GeneratePasswordActivity.generate(): String {
        binding.generateButton.performClick()
        return binding.passwordText.text.toString()
    }

    @Test
    fun generatesPasswordOfChosenLengthFromChosenKindsOnly() {
        val a = open()
        // defaults: lowercase letters, length 4
        assertTrue(a.generate().matches(Regex("[a-z]{4}")))

        // Progress 20 with only numbers on must give exactly 20 digits. Letters are on by default,
        // so the letter switch is turned off first.
        a.binding.lengthSeekBar.progress = 20
        a.binding.letterSwitch.isChecked = false
        a.binding.numberSwitch.isChecked = true
        assertTrue(a.generate().matches(Regex("[0-9]{20}")))

        a.binding.numberSwitch.isChecked = false
        a.binding.uppercaseSwitch.isChecked = true
        assertTrue(a.generate().matches(Regex("[A-Z]{20}")))

        a.binding.uppercaseSwitch.isChecked = false
        a.binding.symbolSwitch.isChecked = true
        assertTrue(a.generate().matches(Regex("[!@#$%&*+=\\-~?/_]{20}")))

        // every kind on: over many characters each kind shows up, nothing else does
        a.binding.lengthSeekBar.progress = 32
        // Symbols are still on from the step before, so all four kinds are on here.
        listOf(a.binding.numberSwitch, a.binding.letterSwitch, a.binding.uppercaseSwitch).forEach { it.isChecked = true }
        // Five runs of length 32 give 160 characters, which is enough for each of the four kinds
        // to turn up at least once.
        val mixed = (1..5).joinToString("") { a.generate() }
        assertEquals(160, mixed.length)
        listOf("[0-9]", "[a-z]", "[A-Z]", "[!@#$%&*+=\\-~?/_]").forEach { assertTrue(Regex(it).containsMatchIn(mixed)) }
        assertTrue(mixed.matches(Regex("[0-9a-zA-Z!@#$%&*+=\\-~?/_]+")))

        // Length zero gives an empty password, not a rejected click.
        a.binding.lengthSeekBar.progress = 0
        assertEquals("", a.generate())
    }

    @Test
    fun allSwitchesOffShowsToastAndKeepsPassword() {
        val a = open()
        val before = a.generate()
        a.binding.letterSwitch.isChecked = false
        // With no kind switched on, the click leaves the earlier password in place and only shows
        // the toast.
        assertEquals(before, a.generate())
        assertEquals("Please turn on at least one pattern...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsShownPasswordOnClipboardAndEmptyCopiesNothing() {
        val a = open()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying before any password exists puts nothing on the clipboard and shows no toast.
        a.binding.copyButton.performClick()
        assertNull(clipboard.primaryClip)
        assertNull(ShadowToast.getLatestToast())

        val password = a.generate()
        a.binding.copyButton.performClick()
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Password copied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backClosesScreen() {
        val a = open()
        a.binding.backButton.performClick()
        assertTrue(a.isFinishing)
    }
}
