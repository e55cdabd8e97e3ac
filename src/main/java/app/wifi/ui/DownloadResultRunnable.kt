/*
 * Updates the download readout of a speed test screen, as a Runnable tied to a SpeedTestWorker.
 * Mode 0 is the live step: it swings the gauge needle and shows the current speedMbps. Any other
 * mode shows the final rawSpeed rounded to two decimals. Both write into the worker's downloadText
 * through the activity's decimalFormat.
 */
package app.wifi.ui

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.renvera.wifipassword.scan.SpeedTestActivity
import speedtest.DownloadTest
import java.math.BigDecimal
import java.math.RoundingMode

class DownloadResultRunnable(
    val owner: SpeedTestWorker,
    val activity: SpeedTestActivity,
    val downloadTest: DownloadTest,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Turn the gauge needle and show the current rate
                val rotation = RotateAnimation(
                    activity.maxSpeed,
                    activity.currentSpeed,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotation.interpolator = LinearInterpolator()
                // Pivots at 0.5 of the arrow's own size turn it about its centre. The rotation is
                // stored on the worker before it starts, so the worker holds the latest 100 ms
                // needle step.
                owner.animation = rotation
                owner.animation!!.duration = 100L
                owner.arrowView.startAnimation(owner.animation)
                owner.downloadText.text = "${activity.decimalFormat.format(downloadTest.speedMbps)} Mbps"
            }
            else -> {
                // Show the rate rounded to two decimals, or zero if it cannot be rounded
                val value: Double
                try {
                    // HALF_UP rounding at scale 2 turns 7.125 into 7.13, which decimalFormat then
                    // formats for display.
                    value = BigDecimal(downloadTest.rawSpeed)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: Exception) {
                    owner.downloadText.text = "${activity.decimalFormat.format(0.0)} Mbps"
                    return
                }
                owner.downloadText.text = "${activity.decimalFormat.format(value)} Mbps"
            }
        }
    }
}
