/*
 * Writes a ping result into the worker's pingText: mode 0 shows the average ping and any other
 * mode the raw value, both in milliseconds through the activity's decimalFormat.
 */
package app.wifi.ui

import com.renvera.wifipassword.scan.SpeedTestActivity
import speedtest.PingTest

class PingResultRunnable(
    val owner: SpeedTestWorker,
    val activity: SpeedTestActivity,
    val pingTest: PingTest,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                owner.pingText.text = "${activity.decimalFormat.format(pingTest.avgPing)} ms"
            }
            else -> {
                owner.pingText.text = "${activity.decimalFormat.format(pingTest.rawPing)} ms"
            }
        }
    }
}
