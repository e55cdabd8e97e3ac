package app.wifi.ui

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.renvera.wifipassword.scan.SpeedTestActivity
import speedtest.UploadTest
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * mode is the reverse of DownloadResultRunnable: 0 shows the final rounded rate, and any other
 * value animates the needle.
 */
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
                    // Rounding is HALF_UP to two places, so 3.456 becomes 3.46; any exception from
                    // building or rounding shows zero instead.
                    value = BigDecimal(uploadTest.rawSpeed)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: Exception) {
                    val result = StringBuilder()
                        .append(activity.decimalFormat.format(0.0))
                        .append(" Mbps")
                        .toString()
                    owner.uploadText.text = result
                    return
                }
                val result = StringBuilder()
                    .append(activity.decimalFormat.format(value))
                    .append(" Mbps")
                    .toString()
                owner.uploadText.text = result
            }
            else -> {
                // Turn the gauge needle and show the current rate
                val binding = RotateAnimation(
                    activity.maxSpeed,
                    activity.currentSpeed,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                binding.interpolator = LinearInterpolator()
                owner.animation = binding
                // Each update replaces owner.animation with a fresh 100 ms rotation from maxSpeed
                // to currentSpeed.
                owner.animation!!.duration = 100L
                owner.arrowView.startAnimation(owner.animation)
                val result = StringBuilder()
                    .append(activity.decimalFormat.format(uploadTest.speedMbps))
                    .append(" Mbps")
                    .toString()
                owner.uploadText.text = result
            }
        }
    }
}
