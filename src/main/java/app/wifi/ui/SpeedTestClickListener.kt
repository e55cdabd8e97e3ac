package app.wifi.ui

import android.view.View
import com.renvera.wifipassword.scan.SpeedTestActivity
import ui.PingTester

class SpeedTestClickListener(
    val activity: SpeedTestActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                try {
                    // The button is disabled before any thread starts, so repeated taps cannot
                    // start more workers.
                    activity.startButton.isEnabled = false
                    // The ping thread is created once and kept on the activity; later taps only
                    // start a new worker.
                    if (activity.speedTestThread == null) {
                        PingTester().also { activity.speedTestThread = it }.start()
                    }
                    Thread(SpeedTestWorker(activity)).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
