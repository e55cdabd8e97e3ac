/*
 * Fills the analyzer screen with a snapshot of the current Wi-Fi connection when run() executes.
 * The addressing values and the numeric readings come in through the constructor and are written
 * to the activity's view binding as they are. Only the security label is worked out at run time,
 * by matching the live connection SSID against the WifiManager scan results.
 */
package app.wifi.ui

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import com.renvera.wifipassword.scan.WifiAnalyzerActivity
import java.util.Locale

/**
 * The values are fixed when the object is built. Any nullable number still passes through a string
 * template, so a null shows as text, such as "null MHz".
 */
class WifiInfoUpdater(
    private val activity: WifiAnalyzerActivity,
    private val connectedSsid: String,
    private val bssid: String,
    private val ipAddress: String,
    private val gateway: String,
    private val dnsServer: String,
    private val subnetMask: String,
    private val macAddress: String,
    private val frequency: Int?, private val channel: Int?,
    private val rssi: Int?, private val signalPercent: Int?,
    private val transferSpeed: Int?,
    private val duration: Int?
) : Runnable {

    override fun run() {
        val binding = activity.binding
        binding.ssidText.text = connectedSsid
        binding.connectionStatusText.text = "Connected: $connectedSsid"
        binding.bssidText.text = bssid.uppercase(Locale.getDefault())
        binding.ipAddressText.text = ipAddress
        binding.gatewayText.text = gateway
        binding.routerText.text = gateway
        binding.dnsText.text = dnsServer
        binding.subnetMaskText.text = subnetMask
        binding.macAddressText.text = macAddress

        val wm = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Work out the security type of the connected network from the scan results
        val scanResults = wm.scanResults
        val ssid = wm.connectionInfo.ssid
        var security = "Open WiFi"
        // Each matching scan result can overwrite the label, so with several access points under
        // one SSID the last match decides. A match with none of the three keywords leaves the
        // label as it was.
        scanResults?.forEach {
            if (ssid == "\"" + it.SSID + "\"") {
                val capabilities = it.capabilities
                Log.e("TAG", "${it.SSID} capabilities : $capabilities")
                when {
                    // "WPA2" also contains "WPA", so this branch has to come before the plain WPA
                    // check or WPA2 networks would show as "WPA". A mixed network also lists "[WPA-".
                    capabilities.contains("WPA2") ->
                        security = if (capabilities.contains("[WPA-")) "WPA / WPA2" else "WPA2"
                    capabilities.contains("WPA") -> security = "WPA"
                    capabilities.contains("WEP") -> security = "WEP"
                }
            }
        }
        binding.securityText.text = security

        // The device MAC field is only filled on API 29 and lower; on newer versions it keeps
        // whatever text it already had.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            binding.deviceMacText.text = WifiAnalyzerActivity.macAddress
        }

        binding.frequencyText.text = "$frequency MHz"
        // A null channel becomes the text "null" here.
        binding.channelText.text = channel.toString()
        binding.rssiText.text = "$rssi dbm"
        binding.dbmText.text = "dbm: $rssi"
        binding.signalPercentText.text = "$signalPercent%"
        // The bar is only moved when a percentage exists; otherwise it keeps its earlier progress.
        signalPercent?.let { binding.signalProgressBar.progress = it }
        binding.speedText.text = "$transferSpeed MB/s"
        binding.durationText.text = "$duration s"
    }
}
