/*
 * Handles Wi-Fi scan-result broadcasts for WifiAutoActivity. With fine location granted and the
 * activity's list still empty, it fills that list with SSIDs, hides the spinner and attaches a
 * fresh WifiListAdapter that shares the list. Any exception is printed and the broadcast is
 * dropped.
 */
package app.wifi.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.renvera.wifipassword.scan.WifiAutoActivity

class WifiScanReceiver(private val activity: WifiAutoActivity) : BroadcastReceiver() {

    override fun onReceive(c: Context?, intent: Intent) {
        try {
            val action = intent.action
            // The action is nullable, and Kotlin's String?.equals gives false for null, so an
            // intent without an action is skipped.
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, false)) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission nothing is shown and the spinner keeps running.
                    return
                }
                val scanResults: List<ScanResult> = activity.wifiManager.scanResults
                Log.e("TAG", "onReceive: sdgsdg $scanResults")
                // The list fills only once. Later scans change nothing while it still holds
                // entries.
                if (activity.wifiList.isEmpty()) {
                    for (scanResult in scanResults) {
                        // Inserting at index 0 reverses the scan order: results A, B, C become C,
                        // B, A. Repeated SSIDs are kept.
                        activity.wifiList.add(0, scanResult.SSID)
                    }
                    if (activity.binding.progressBar.visibility == View.VISIBLE) {
                        activity.binding.progressBar.visibility = View.INVISIBLE
                    }
                    activity.adapter = WifiListAdapter().apply {
                        wifiList = activity.wifiList
                    }
                    activity.binding.recyclerView.adapter=activity.adapter
                    activity.adapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
