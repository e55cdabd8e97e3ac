/*
 * Shows the chosen host's location and distance on the start button. The location comes from the
 * third hostList entry, and the text is made smaller to fit.
 */
package app.wifi.ui

import com.renvera.wifipassword.scan.SpeedTestActivity
import java.text.DecimalFormat

class HostInfoRunnable(
    val activity: SpeedTestActivity,
    val hostList: MutableList<Any>,
    val distance: Double
) : Runnable {

    override fun run() {
        activity.startButton.setTextSize(13.0f)
        // Distance is given in metres and shown in kilometres
        val distanceText = DecimalFormat("#.##").format(distance / 1000.0)
        activity.startButton.text = String.format("Host Location: %s [Distance: %s km]", hostList[2], distanceText)
    }
}
