/*
 * Checks the Wi-Fi analyzer screen against shadowed WifiManager and ConnectivityManager state. The
 * Before hook marks Wi-Fi as connected, and connect() installs WifiInfo, DhcpInfo, one scan result
 * and a signal percent, so every test starts from the same HomeNet link. Tests either wait for the
 * activity's timer to fill the views, or cancel the timer and run WifiInfoTask once through
 * refreshOnce. Either way the main looper is then idled to apply the posted UI updates.
 */
package com.renvera.wifipassword.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.velvovik.adapters.exchange.rendering.views.interstitial.WifiInfoTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import java.util.TimerTask

@RunWith(RobolectricTestRunner::class)
class WifiAnalyzerActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    // Little-endian form of a.b.c.d, as DhcpInfo holds addresses
    private fun ip(a: Int, b: Int, c: Int, d: Int) = a or (b shl 8) or (c shl 16) or (d shl 24)

    /**
     * The defaults give channel 6 at 2437 MHz with WPA and WPA2. scanSsid lets a test give the
     * scan result a different SSID, so that it no longer matches the connection.
     */
    private fun connect(frequency: Int = 2437, capabilities: String = "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]", scanSsid: String = "HomeNet") {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("HomeNet"); setBSSID("aa:bb:cc:dd:ee:ff"); setFrequency(frequency)
            setRssi(-55); setLinkSpeed(72); setMacAddress("02:11:22:33:44:55")
        }
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            gateway = ip(127, 0, 0, 1); netmask = ip(255, 255, 255, 0)
            dns1 = ip(192, 168, 1, 2); dns2 = ip(192, 168, 1, 3); leaseDuration = 86400
        })
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance(scanSsid, "aa:bb:cc:dd:ee:ff", capabilities, -55, frequency)))
        // The signal level is given as the fraction 0.8, which the screen shows as 80% and as
        // progress 80.
        ShadowWifiManager.setSignalLevelInPercent(0.8f)
    }

    @Before
    fun wifiNetworkConnected() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        connect()
    }

    // Runs the analyzer's task once on this thread, its own timer stopped, and shows the result
    private fun refreshOnce(activity: WifiAnalyzerActivity) {
        // Cancelling first stops the activity's own timer from running the task alongside this
        // call.
        activity.timer.cancel()
        WifiInfoTask(activity, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun timerFirstRunShowsTheConnectionDetails() {
        val activity = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup().get()
        val b = activity.binding
        // Waits up to 15 seconds for the first timer run to fill the SSID, idling each round so
        // posted updates land.
        val deadline = System.currentTimeMillis() + 15000
        while (b.ssidText.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.timer.cancel()
        shadowOf(Looper.getMainLooper()).idle()

        // The SSID keeps its surrounding quotes, and the BSSID is shown in upper case.
        assertEquals("\"HomeNet\"", b.ssidText.text.toString())
        assertEquals("Connected: \"HomeNet\"", b.connectionStatusText.text.toString())
        assertEquals("AA:BB:CC:DD:EE:FF", b.bssidText.text.toString())
        val ip = b.ipAddressText.text.toString()
        // connect() does not set an IP, so any dotted address or N/A passes.
        assertTrue(ip, ip == "N/A" || ip.matches(Regex("""\d+\.\d+\.\d+\.\d+""")))
        assertEquals("127.0.0.1", b.gatewayText.text.toString())
        assertEquals("127.0.0.1", b.routerText.text.toString())
        assertEquals("192.168.1.2", b.dnsText.text.toString())
        assertEquals("255.255.255.0", b.subnetMaskText.text.toString())
        assertEquals("02:11:22:33:44:55", b.macAddressText.text.toString())
        assertEquals("WPA / WPA2", b.securityText.text.toString())
        assertEquals("2437 MHz", b.frequencyText.text.toString())
        // 2437 MHz is channel 6: (2437 - 2412) / 5 + 1.
        assertEquals("6", b.channelText.text.toString())
        assertEquals("-55 dbm", b.rssiText.text.toString())
        assertEquals("dbm: -55", b.dbmText.text.toString())
        assertEquals("80%", b.signalPercentText.text.toString())
        assertEquals(80, b.signalProgressBar.progress)
        assertEquals("72 MB/s", b.speedText.text.toString())
        assertEquals("86400 s", b.durationText.text.toString())
    }

    /**
     * A canvas that records instead of painting. It keeps each arc's colour, start and sweep,
     * counts lines as ticks, and keeps the drawn text.
     */
    private class RecordingCanvas : Canvas() {
        val arcs = ArrayList<Triple<Int, Float, Float>>()
        val labels = ArrayList<String>()
        var ticks = 0
        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            arcs.add(Triple(paint.color, startAngle, sweepAngle))
        }
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { ticks++ }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels.add(text) }
    }

    @Test
    fun gaugeIsDrawnWithItsThreeRangesAndTicks() {
        val activity = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup().get()
        activity.timer.cancel()
        val gauge = activity.binding.speedometer
        assertTrue(gauge.width > 0 && gauge.height > 0)
        val canvas = RecordingCanvas()
        // Each sweep is its range's share of 270 degrees: 50% gives 135, 30% gives 81 and 20%
        // gives 54. Each start is the previous start plus its sweep, so 135, then 270, then 351.
        gauge.draw(canvas)

        // 0-50 red, 50-80 yellow, 80-100 green over a 270 degree dial starting at 135 degrees
        assertEquals(listOf(Triple(Color.RED, 135f, 135f), Triple(Color.YELLOW, 270f, 81f), Triple(Color.GREEN, 351f, 54f)), canvas.arcs)
        // Major ticks every 10 with their values, 10 minor ticks between two of them
        assertEquals((0..100 step 10).map { it.toString() }, canvas.labels)
        // There are 11 major ticks plus 10 minor ticks in each of the 10 gaps, so 11 + 100 = 111
        // lines.
        assertEquals(10 * 11 + 1, canvas.ticks)
    }

    @Test
    fun backClosesTheScreenAndStopsTheTimer() {
        val controller = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
        // After destroy the timer has been cancelled, and java.util.Timer throws
        // IllegalStateException when a cancelled timer is asked to schedule.
        controller.pause().stop().destroy()
        assertThrows(IllegalStateException::class.java) {
            activity.timer.schedule(object : TimerTask() { override fun run() {} }, 0)
        }
    }

    @Test
    fun securityComesFromTheConnectedNetworksScanResult() {
        val activity = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup().get()
        // Security is read from the scan result whose SSID matches the connection. WPA2, WPA, WEP
        // and no flags each map to a label, and a result for another SSID gives Open WiFi.
        val cases = listOf(
            Triple("[WPA2-PSK-CCMP][ESS]", "HomeNet", "WPA2"),
            Triple("[WPA-PSK-TKIP][ESS]", "HomeNet", "WPA"),
            Triple("[WEP][ESS]", "HomeNet", "WEP"),
            Triple("[ESS]", "HomeNet", "Open WiFi"),
            Triple("[WPA2-PSK-CCMP][ESS]", "Neighbour", "Open WiFi"))
        for ((capabilities, scanSsid, expected) in cases) {
            connect(capabilities = capabilities, scanSsid = scanSsid)
            refreshOnce(activity)
            assertEquals(capabilities + scanSsid, expected, activity.binding.securityText.text.toString())
        }
    }

    @Test
    fun channelFollowsTheFrequencyBand() {
        val activity = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup().get()
        // The expected values fit (f - 2412) / 5 + 1 in integer math for 2.4 GHz, so 2484 gives
        // 15. They fit (f - 5000) / 5 for 5 GHz, so 5180 gives 36. A frequency in neither band
        // gives -1.
        for ((frequency, channel) in listOf(2412 to "1", 2484 to "15", 5180 to "36", 5825 to "165", 3000 to "-1")) {
            connect(frequency = frequency)
            refreshOnce(activity)
            assertEquals("$frequency", channel, activity.binding.channelText.text.toString())
        }
    }

    @Test
    fun gatewayIsZeroWhileWifiIsNotConnected() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false))
        val activity = Robolectric.buildActivity(WifiAnalyzerActivity::class.java).setup().get()
        refreshOnce(activity)
        assertEquals("0.0.0.0", activity.binding.gatewayText.text.toString())
        assertEquals("0.0.0.0", activity.binding.routerText.text.toString())
    }
}
