/*
 * Updates the upload readout of a speed test screen, as a Runnable tied to a SpeedTestWorker. Its
 * modes are the reverse of the download readout. Mode 0 shows the final rawSpeed rounded to two
 * decimals, and any other mode swings the gauge needle and shows the current speedMbps, both into
 * the worker's uploadText.
 */
package app.wifi.ui

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.renvera.wifipassword.scan.SpeedTestActivity
import speedtest.UploadTest
import java.math.BigDecimal
import java.math.RoundingMode

class UploadResultRunnable(
    val owner: SpeedTestWorker,
    val activity: SpeedTestActivity,
    val uploadTest: UploadTest,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Show the rate rounded to two decimals, or zero if it cannot be rounded
                val value: Double
                try {
                    // With HALF_UP at scale 2, 7.125 becomes 7.13 before decimalFormat formats it
                    // for display.
                    value = BigDecimal(uploadTest.rawSpeed)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: Exception) {
                    owner.uploadText.text = "${activity.decimalFormat.format(0.0)} Mbps"
                    return
                }
                owner.uploadText.text = "${activity.decimalFormat.format(value)} Mbps"
            }
            else -> {
                // Turn the gauge needle and show the current rate
                val rotation = RotateAnimation(
                    activity.maxSpeed,
                    activity.currentSpeed,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotation.interpolator = LinearInterpolator()
                // Pivots at 0.5 of the view's own size rotate the arrow about its centre. The 100
                // ms step is kept on the worker as its current animation.
                owner.animation = rotation
                owner.animation!!.duration = 100L
                owner.arrowView.startAnimation(owner.animation)
                owner.uploadText.text = "${activity.decimalFormat.format(uploadTest.speedMbps)} Mbps"
            }
        }
    }
}
