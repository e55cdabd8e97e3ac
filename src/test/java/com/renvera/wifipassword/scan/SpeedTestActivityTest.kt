/*
 * Runs the speed test screen against a LocalSpeedServer on loopback, or against a port with
 * nothing listening. It checks the host line, the ping, download and upload values, and the chart
 * rows. HostListFetcher.serverUrl is static, so every test sets it before building the activity,
 * and the After hook stops any server that was started. beginTest clicks start and polls until the
 * button is enabled again, which marks the end of a run. The result runnables and the angle
 * mapping are also called directly.
 */
package com.renvera.wifipassword.scan

import android.os.Looper
import app.wifi.ui.DownloadResultRunnable
import app.wifi.ui.SpeedTestWorker
import app.wifi.ui.UploadResultRunnable
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import speedtest.DownloadTest
import speedtest.UploadTest
import speedtest.server.LocalSpeedServer
import ui.HostListFetcher
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {
    private var server: LocalSpeedServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun beginTest(): SpeedTestActivity {
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        assertEquals("Begin Test", activity.startButton.text.toString())
        activity.startButton.performClick()
        assertFalse(activity.startButton.isEnabled)
        // The test work finishes off the test thread, so the loop polls for up to 20 seconds. Each
        // round idles the main looper to apply what was posted back.
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.startButton.isEnabled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("button enabled again", activity.startButton.isEnabled)
        return activity
    }

    private fun SpeedTestActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun SpeedTestActivity.charts() =
        listOf(R.id.rowLayout1, R.id.rowLayout2, R.id.rowLayout3).map { findViewById<LinearLayout>(it).childCount }

    /**
     * Checks that the text ends with a space and the unit, then parses the number before it, so
     * "12.35 Mbps" gives 12.35.
     */
    private fun number(text: String, unit: String): Double {
        assertTrue(text, text.endsWith(" $unit"))
        return text.removeSuffix(" $unit").toDouble()
    }

    @Test
    fun beginTestShowsClosestHostThenMeasuresAgainstTheServer() {
        // The client is at 52.52, 13.405. Berlin at 52.43, 13.405 is 0.09 degrees of latitude
        // away, about 10.01 km, which makes it the closest of the three hosts.
        val local = LocalSpeedServer(
            52.52 to 13.405,
            listOf(Triple(48.857, 2.352, "Paris"), Triple(52.43, 13.405, "Berlin"), Triple(35.68, 139.69, "Tokyo"))
        ).start()
        server = local
        HostListFetcher.serverUrl = local.url

        val activity = beginTest()

        assertEquals("Host Location: Berlin [Distance: 10.01 km]", activity.startButton.text.toString())
        assertTrue(number(activity.text(R.id.valueText1), "ms") > 0)
        assertTrue(number(activity.text(R.id.valueText2), "Mbps") > 0)
        assertTrue(number(activity.text(R.id.valueText3), "Mbps") > 0)
        // The server counts bytes: one run downloads 512 KiB and uploads 256 KiB.
        assertEquals(512L * 1024, local.downloaded.get())
        assertEquals(256L * 1024, local.uploaded.get())
        // One chart view is added to each of the three rows.
        assertEquals(listOf(1, 1, 1), activity.charts())
    }

    @Test
    fun unreachableServerLeavesTheScreenUsable() {
        // Binding port 0 and then closing the socket yields a free port with nothing listening, so
        // the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        HostListFetcher.serverUrl = "http://127.0.0.1:$port/"

        val activity = beginTest()

        assertEquals("No connection to the test server. Try again", activity.startButton.text.toString())
        assertEquals("0 ms", activity.text(R.id.valueText1))
        assertEquals(listOf(0, 0, 0), activity.charts())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backClosesTheScreen() {
        // Port 1 on loopback keeps any fetch started during setup from reaching a server.
        HostListFetcher.serverUrl = "http://127.0.0.1:1/"
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.back_btn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun needleAngleAndFinalRatesFollowTheirRules() {
        val speeds = listOf(0.5, 1.0, 5.0, 10.0, 20.0, 30.0, 40.0, 50.0, 75.0, 100.0, 250.0)
        // The angle rises in steps up to 240 degrees at 100 and is capped there, so 250 also gives
        // 240.
        assertEquals(listOf(15, 30, 60, 90, 120, 150, 165, 180, 210, 240, 240), speeds.map { SpeedTestActivity.speedToAngle(it) })

        HostListFetcher.serverUrl = "http://127.0.0.1:1/"
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        val worker = SpeedTestWorker(activity)
        // A download rate of 12.346 is shown rounded to two decimals as 12.35 Mbps. A NaN upload
        // rate is shown as 0 Mbps.
        DownloadResultRunnable(worker, activity, DownloadTest("").apply { rawSpeed = 12.346 }, 1).run()
        assertEquals("12.35 Mbps", activity.text(R.id.valueText2))
        UploadResultRunnable(worker, activity, UploadTest("").apply { rawSpeed = Double.NaN }, 0).run()
        assertEquals("0 Mbps", activity.text(R.id.valueText3))
    }
}
