package app.wifi.ui

import android.view.View
import com.renvera.wifipassword.scan.SpeedTestActivity
import ui.HostListFetcher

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
                    // The host list fetcher is created once and kept on the activity; later taps only
                    // start a new worker.
                    if (activity.hostListFetcher == null) {
                        HostListFetcher().also { activity.hostListFetcher = it }.start()
                    }
                    Thread(SpeedTestWorker(activity)).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
