package analyzer

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvera.wifipassword.scan.speedometer.SpeedometerView

/**
 * The views of the wifi_analyzer layout, in the order WifiAnalyzerActivity passes them. The
 * layout's ids are the activity's: bv is the BSSID, connectionTypeTextView the frequency, gb the
 * signal bar, gv the gateway, ip the IP address, iv the DNS, m the subnet mask, mv the MAC, rv the
 * RSSI, ssb the signal percentage, ssd the dBm, ssd1 the link speed, ssv the channel,
 * statusTextView the security, tv the lease duration, statusText the connection status,
 * titleTextView the device MAC and wifiTitleText the SSID.
 */
class WifiAnalyzerBinding(
    val root: ConstraintLayout,
    val backButton: ImageView,
    val bssidText: TextView,
    val frequencyText: TextView,
    val signalProgressBar: ProgressBar,
    val gatewayText: TextView,
    val ipAddressText: TextView,
    val dnsText: TextView,
    val subnetMaskText: TextView,
    val macAddressText: TextView,
    val routerText: TextView,
    val rssiText: TextView,
    val signalPercentText: TextView,
    val dbmText: TextView,
    val speedText: TextView,
    val channelText: TextView,
    val securityText: TextView,
    val durationText: TextView,
    val speedometer: SpeedometerView,
    val connectionStatusText: TextView,
    val deviceMacText: TextView,
    val ssidText: TextView
)
