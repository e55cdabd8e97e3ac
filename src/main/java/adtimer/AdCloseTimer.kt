/*
 * Counts down on the ad screen once a second and shows the whole seconds left. When it ends it
 * shows the close label, and only then does a tap on the close view finish the ad.
 */
package adtimer

import android.os.CountDownTimer
import com.renvera.wifipassword.scan.CustomInterAd
import com.renvera.wifipassword.scan.R

/**
 * The house ad's close countdown: shows the seconds left in ad_close_timer, then lets the close
 * control (ad_Close_bg) finish the ad.
 */
class AdCloseTimer(private val activity: CustomInterAd, millis: Long) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 7400 ms left gives (7400 + 999) / 1000 = 8.
        activity.adBinding.closeTimer.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        activity.adBinding.closeTimer.setText(R.string.ad_close)
        activity.adBinding.closeBackground.setOnClickListener { activity.finish() }
    }
}
