/*
 * Handles the buttons of the Wi-Fi scan screen, choosing the action by mode. Mode 0 closes the
 * activity, and mode 1 swaps the action button for the status text. Any other mode uses the
 * activity's networkName and networkPassword to join that network. On newer Android it copies the
 * password and opens the system Wi-Fi settings instead.
 */
package app.wifi.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.renvera.wifipassword.scan.ScanWifiActivity

class ScanWifiClickListener(
    val activity: ScanWifiActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                val binding = activity.binding
                binding.actionButton.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
            }
            else -> {
                // Before Android 10 the network can be joined directly; later versions
                // copy the password and open the Wi-Fi settings instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val conf = WifiConfiguration()
                    // WifiConfiguration takes a named SSID and a WPA passphrase inside double
                    // quotes, so the password abc123 is stored as "abc123".
                    conf.SSID = String.format("\"%s\"", activity.networkName)
                    conf.preSharedKey = String.format("\"%s\"", activity.networkPassword)
                    val wifiManager: WifiManager =
                        activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val networkId: Int = wifiManager.addNetwork(conf)
                    // The steps run in order: drop the current link, enable the added network with
                    // disableOthers set to true, then reconnect. This moves the device to the new
                    // network rather than leaving it on its present one.
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(networkId, true)
                    wifiManager.reconnect()
                    Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show()
                } else {
                    val clipboard: ClipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText("Wifi Password", activity.networkPassword)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Password is Copied to Clipboard", Toast.LENGTH_LONG)
                        .show()
                    activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
        }
    }
}
