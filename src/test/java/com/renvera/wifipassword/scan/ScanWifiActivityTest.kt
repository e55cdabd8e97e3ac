/*
 * Checks the Wi-Fi QR screen, which starts a scanner for a result during setup. The helpers answer
 * that launch with a fake result, so parsing, display, rescanning, copying and connecting can be
 * asserted. answer delivers the result through the shadow activity for the original scan intent,
 * then idles the main looper so the callback and its UI updates finish. Cases cover a WIFI:
 * payload with and without a password, non-Wi-Fi text, empty or cancelled results, and connecting
 * on either side of Android 10.
 */
package com.renvera.wifipassword.scan

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ScanWifiActivityTest {

    /**
     * A WIFI: payload with network name Home Net, type WPA and password s3cret!. These are the
     * values the later asserts expect to see parsed out.
     */
    private val wifiCode = "WIFI:S:Home Net;T:WPA;P:s3cret!;;"

    /**
     * Returns the activity together with the scan launch it made during setup, so callers can
     * answer that exact request.
     */
    private fun open(): Pair<ScanWifiActivity, IntentForResult> {
        val activity = Robolectric.buildActivity(ScanWifiActivity::class.java).setup().get()
        return activity to shadowOf(activity).nextStartedActivityForResult
    }

    private fun answer(activity: Activity, scan: IntentForResult, resultCode: Int, text: String?) {
        // With null text the SCAN_RESULT extra is absent, which the screen handles the same way as
        // a cancelled scan.
        val data = Intent().apply { if (text != null) putExtra("SCAN_RESULT", text) }
        // receiveResult is keyed on the intent that was started, so the result reaches the
        // launcher registered for it.
        shadowOf(activity).receiveResult(scan.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the screen and answers its first scan with RESULT_OK and the given text.
     */
    private fun scanned(text: String): ScanWifiActivity {
        val (activity, scan) = open()
        answer(activity, scan, Activity.RESULT_OK, text)
        return activity
    }

    @Test
    fun openingLaunchesThePortraitQrScannerWithPromptAndExtras() {
        val (_, scan) = open()
        val intent = scan.intent
        assertEquals(CaptureActivityPortrait::class.java.name, intent.component!!.className)
        assertEquals("com.google.zxing.client.android.SCAN", intent.action)
        assertEquals("QR_CODE", intent.getStringExtra("SCAN_FORMATS"))
        assertEquals("Scan a Wifi QR code & barcode", intent.getStringExtra("PROMPT_MESSAGE"))
        // The -1 default makes a missing extra fail the check against 0.
        assertEquals(0, intent.getIntExtra("SCAN_CAMERA_ID", -1))
        assertTrue(intent.getBooleanExtra("BEEP_ENABLED", false))
        assertTrue(intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false))
        assertTrue(intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false))
    }

    @Test
    fun wifiCodeShowsTheNameAndRevealsThePasswordOnlyOnTap() {
        val activity = scanned(wifiCode)
        val b = activity.binding
        assertEquals("Home Net", b.subtitleText.text.toString())
        // After a Wi-Fi code the password stays hidden behind the action button. Tapping the
        // button swaps their visibility.
        assertEquals(View.GONE, b.statusText.visibility)
        assertEquals(View.VISIBLE, b.actionButton.visibility)

        b.actionButton.performClick()
        assertEquals(View.VISIBLE, b.statusText.visibility)
        assertEquals(View.GONE, b.actionButton.visibility)
        assertEquals("s3cret!", b.statusText.text.toString())
    }

    @Test
    fun openNetworkCodeShowsTheNameAndAnEmptyPassword() {
        val activity = scanned("WIFI:S:Cafe;T:nopass;;")
        assertEquals("Cafe", activity.binding.subtitleText.text.toString())
        // With nopass and no P: field, the password text is empty.
        assertEquals("", activity.binding.statusText.text.toString())
    }

    @Test
    fun codeThatIsNotWifiAsksForAWifiQrCode() {
        val activity = scanned("https://example.com/path")
        assertEquals("Please Scan Wifi QR-Code", ShadowToast.getTextOfLatestToast())
        // Text that is not Wi-Fi leaves the name blank and keeps the screen open for another scan.
        assertEquals("", activity.binding.subtitleText.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noResultSaysSoAndCloses() {
        // Cancelled scan, and a scanner that answers OK with no text: both are "nothing scanned".
        for (code in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            val (activity, scan) = open()
            answer(activity, scan, code, null)
            assertEquals("No Wifi Scanned Result", ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun imageButtonScansAgainThroughTheSameLauncher() {
        val (activity, first) = open()
        answer(activity, first, Activity.RESULT_OK, "plain text")

        activity.binding.imageButton.performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        // The same request code and a filter-equal intent show that the rescan reuses the launch
        // made at setup, extras included.
        assertEquals(first.requestCode, again.requestCode)
        assertTrue(first.intent.filterEquals(again.intent))
        assertEquals("Scan a Wifi QR code & barcode", again.intent.getStringExtra("PROMPT_MESSAGE"))

        // Answering the second launch updates the UI in the same way as the first.
        answer(activity, again, Activity.RESULT_OK, wifiCode)
        assertEquals("Home Net", activity.binding.subtitleText.text.toString())
    }

    @Test
    fun connectBelowAndroid10AddsEnablesAndReconnects() {
        // Robolectric 4.18.1 runs SDK 35 only here: the pre-Android-10 branch runs with
        // Build.VERSION.SDK_INT set to 28 on that framework, against its Wi-Fi manager shadow.
        val activity = scanned(wifiCode)
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to 28 only around the click and restored in finally, so it returns to its
        // real value even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            activity.binding.scanButton.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // Below Android 10 exactly one configuration is added, with SSID and key wrapped in double
        // quotes as WifiConfiguration expects. That network is then enabled and becomes the
        // connected one.
        val added = wifi.configuredNetworks.single()
        assertEquals("\"Home Net\"", added.SSID)
        assertEquals("\"s3cret!\"", added.preSharedKey)
        val enabled = shadowOf(wifi).lastEnabledNetwork
        assertEquals(added.networkId, enabled.first)
        assertTrue(enabled.second)
        assertEquals(added.networkId, wifi.connectionInfo.networkId)
        assertEquals("Connecting...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun connectFromAndroid10CopiesThePasswordAndOpensWifiSettings() {
        val activity = scanned(wifiCode)
        // At the framework's own SDK level, 10 or above here, the click copies the password and
        // opens Wi-Fi settings instead of adding a network.
        activity.binding.scanButton.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("s3cret!", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Password is Copied to Clipboard", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        assertTrue(wifi.configuredNetworks.isEmpty())
    }

    @Test
    fun backClosesTheScreen() {
        val (activity, _) = open()
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
