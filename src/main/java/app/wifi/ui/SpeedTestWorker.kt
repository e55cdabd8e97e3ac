/*
 * Runs on a worker thread. It waits for the fetched host list, picks the nearest host, then runs
 * the ping, download and upload threads one after another. measure polls each test and posts live
 * values to the UI thread until that test's thread ends. Then the final value and a chart of its
 * samples are posted. Every view change goes through runOnUiThread, and the start button is
 * enabled again however run ends.
 */
package app.wifi.ui

import android.graphics.Color
import android.location.Location
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chartrenderer.MultiRateRenderer
import com.renvera.wifipassword.scan.R
import com.renvera.wifipassword.scan.SpeedTestActivity
import speedtest.DownloadTest
import speedtest.PingTest
import speedtest.UploadTest

/**
 * Begin Test: waits for the activity's HostListFetcher, picks the closest host, then measures ping,
 * download and upload against it, showing live and final values, and enables the button again.
 */
class SpeedTestWorker(val activity: SpeedTestActivity) : Runnable {
    var animation: Animation? = null
    val arrowView: ImageView = activity.findViewById(R.id.speedImage)
    val pingText: TextView = activity.findViewById(R.id.valueText1)
    val downloadText: TextView = activity.findViewById(R.id.valueText2)
    val uploadText: TextView = activity.findViewById(R.id.valueText3)
    /**
     * Chart rows for ping, download and upload, in that order; run clears them first.
     */
    private val rows = listOf(R.id.rowLayout1, R.id.rowLayout2, R.id.rowLayout3)
        .map { activity.findViewById<LinearLayout>(it) }
    private val renderer = MultiRateRenderer(Color.rgb(0x19, 0x76, 0xD2))

    override fun run() {
        try {
            activity.runOnUiThread { rows.forEach { it.removeAllViews() } }
            val fetcher = activity.hostListFetcher
            // Waits at most 10 seconds, so the fetcher may still be running when this returns.
            fetcher.join(10_000)
            // closest host by distance in metres from the device's position
            var closest: MutableList<Any>? = null
            var closestDistance = Double.MAX_VALUE
            val result = FloatArray(1)
            // Hosts are read only once the fetcher reports finished, so a fetch that timed out
            // yields no host at all.
            for (host in if (fetcher.finished) fetcher.hosts else emptyList()) {
                // Host fields are latitude, longitude, name and url; distanceBetween writes the
                // distance in metres into result[0].
                Location.distanceBetween(fetcher.latitude, fetcher.longitude, host[0] as Double, host[1] as Double, result)
                if (result[0] < closestDistance) {
                    closest = host
                    closestDistance = result[0].toDouble()
                }
            }
            // Also reached when the fetch failed or returned no usable lines.
            if (closest == null) {
                activity.runOnUiThread { activity.startButton.text = "No connection to the test server. Try again" }
                return
            }
            activity.runOnUiThread(HostInfoRunnable(activity, closest, closestDistance))
            // The test paths are appended directly, so the host url needs its trailing slash.
            val url = closest[3] as String

            val ping = PingTest(url + "ping")
            measure(ping) { activity.runOnUiThread(PingResultRunnable(this, activity, ping, 1)) }
            // Posted after the thread has ended, so the values and samples it reads are final.
            activity.runOnUiThread(PingResultRunnable(this, activity, ping, 0))
            activity.runOnUiThread(RateChartRunnable(ping.samples, activity, renderer, rows[0], 0))

            val download = DownloadTest(url + "download")
            measure(download) {
                turnNeedle(download.speedMbps)
                activity.runOnUiThread(DownloadResultRunnable(this, activity, download, 0))
            }
            activity.runOnUiThread(DownloadResultRunnable(this, activity, download, 1))
            activity.runOnUiThread(RateChartRunnable(download.samples, activity, renderer, rows[1], 1))

            val upload = UploadTest(url + "upload")
            measure(upload) {
                turnNeedle(upload.speedMbps)
                activity.runOnUiThread(UploadResultRunnable(this, activity, upload, 1))
            }
            activity.runOnUiThread(UploadResultRunnable(this, activity, upload, 0))
            activity.runOnUiThread(RateChartRunnable(upload.samples, activity, renderer, rows[2], 2))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after the early return and after any exception as well.
            activity.runOnUiThread { activity.startButton.isEnabled = true }
        }
    }

    /** Runs [test], showing its live value every 100 ms until it ends. */
    private fun measure(test: Thread, live: () -> Unit) {
        test.start()
        // live runs at least once while the thread is alive; join(100) returns early when the test
        // ends, so the loop stops within about 100 ms of it.
        while (test.isAlive) {
            live()
            test.join(100)
        }
    }

    /** The needle turns from the last angle (maxSpeed) to the new one (currentSpeed). */
    private fun turnNeedle(speed: Double) {
        activity.maxSpeed = activity.currentSpeed
        activity.currentSpeed = SpeedTestActivity.speedToAngle(speed).toFloat()
    }
}
