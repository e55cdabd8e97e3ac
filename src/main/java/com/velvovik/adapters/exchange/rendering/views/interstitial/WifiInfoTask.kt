/*
 * A TimerTask that does one of three jobs, chosen by kind. Kind 0 keeps running only while the
 * ScanMonitor's token equals this task's hash code; while it does, each tick posts work to the
 * monitor's handler. Kind 1 reads the current Wi-Fi connection for WifiAnalyzerActivity on the
 * timer thread: SSID, BSSID, addresses, DNS, mask, MAC, channel and signal. It then hands the
 * results to WifiInfoUpdater through runOnUiThread, so the screen is changed only on the UI
 * thread. Any other kind invokes the Callback target.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import androidx.constraintlayout.helper.widget.a_2
import callback.Callback
import com.renvera.wifipassword.scan.WifiAnalyzerActivity
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Enumeration
import java.util.Locale
import java.util.TimerTask
import app.wifi.ui.WifiInfoUpdater

class WifiInfoTask(
    val target: Any,
    val kind: Int
) : TimerTask() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun run() {
        when (kind) {
            DEFAULT_TYPE -> {
                val monitor = target as ScanMonitor

                // A task whose hashCode no longer matches monitor.token cancels its own schedule.
                // As a result, only the task that matches the token keeps posting.
                if (monitor.token != hashCode()) {
                    cancel()
                } else {
                    // If the handler is null, nothing is posted and the timer keeps firing.
                    monitor.handler?.post(a_2(this, 16))
                }
            }

            1 -> {
                val activity = target as WifiAnalyzerActivity

                // Each tick re-reads wifiManager, wifiInfo and dhcpInfo from the application
                // context and stores them on the activity. Later reads in this run therefore see
                // the current connection.
                activity.wifiManager = activity.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager

                activity.wifiInfo = activity.wifiManager!!.connectionInfo
                activity.dhcpInfo = activity.wifiManager!!.dhcpInfo

                var netName = activity.wifiInfo?.ssid

                // The BSSID is uppercased with the default locale, or becomes "N/A" when the
                // service reports none.
                var netBSSID = if (activity.wifiInfo?.bssid != null) {
                    activity.wifiInfo?.bssid!!.uppercase(Locale.getDefault())
                } else {
                    "N/A"
                }


                var netIPV4: String? = null
                try {
                    val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                    // The labelled loop stops at the first non-loopback IPv4 address across all
                    // interfaces, so interface order decides which address wins. The value stays
                    // null if no interface has one or if the enumeration throws.
                    search@ while (en.hasMoreElements()) {
                        val networkInterface = en.nextElement()
                        val enumIpAddr = networkInterface.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                netIPV4 = inetAddress.getHostAddress()
                                break@search
                            }
                        }
                    }
                } catch (ex: SocketException) {
                    Log.e("Wi-Fi Info", ex.toString())
                }

                var netIPV6: String? = null
                try {
                    val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                    // The same scan as above, but it keeps the first non-loopback IPv6 address.
                    search@ while (en.hasMoreElements()) {
                        val networkInterface = en.nextElement()
                        val enumIpAddr = networkInterface.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                                netIPV6 = inetAddress.getHostAddress()
                                break@search
                            }
                        }
                    }
                } catch (ex: SocketException) {
                    Log.e("Wi-Fi Info", ex.toString())
                }

                val gatewayIP = activity.getGatewayIp()
                var hostName: String? = null
                try {
                    // Resolves the gateway address back to a host name. An unknown host leaves
                    // hostName null.
                    val ipAddr = InetAddress.getByName(activity.getGatewayIp())
                    hostName = ipAddr.getHostName()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()
                }

                var dns1: String? = null
                // DhcpInfo stores addresses as ints, and formatIpAddress turns them into text. A
                // null dhcpInfo leaves the value null, which is shown later as "N/A".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) dns1 =
                    activity.dhcpInfo?.let { WifiAnalyzerActivity.formatIpAddress(it.dns1) }

                var dns2: String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) dns2 =
                    activity.dhcpInfo?.let { WifiAnalyzerActivity.formatIpAddress(it.dns2) }

                val subnetMask =
                    activity.dhcpInfo?.let { WifiAnalyzerActivity.formatIpAddress(it.netmask) }

                val netID = activity.wifiInfo?.networkId
                // The MAC the Wi-Fi service reports, or up to Android Q the wlan0 hardware address
                var macAddress = activity.wifiInfo.macAddress
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    macAddress = WifiAnalyzerActivity.macAddress
                }
                try {
                    for (objCm in activity.connectivityManager!!.allNetworks) {
                        val cInfo =
                            activity.connectivityManager?.getLinkProperties(objCm)
                        cInfo!!.interfaceName
                    }
                } catch (ex: NullPointerException) {
                }

                var localhostaddress: String? = null
                try {
                    localhostaddress = InetAddress.getLocalHost().toString()
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                }

                val leaseDuration = activity.dhcpInfo?.leaseDuration
                val days: Int = activity.dhcpInfo?.leaseDuration!! / (60 * 60)
                val hours: Int = activity.dhcpInfo?.leaseDuration!! / 60
                val frequency = activity.wifiInfo?.frequency
                // 2.4 GHz channels sit 5 MHz apart starting at 2412 for channel 1, so 2437 gives
                // (2437-2412)/5+1 = 6. 5 GHz channels count from 5170 as channel 34, so 5180 gives
                // (5180-5170)/5+34 = 36. A frequency outside both ranges gives -1.
                val channel: Int? = if (frequency == null) {
                    null
                } else {
                    if (frequency >= 2412 && frequency <= 2484) (frequency - 2412) / 5 + 1 else if (frequency >= 5170 && frequency <= 5825) (frequency - 5170) / 5 + 34 else -1
                }

                val rssi = activity.wifiInfo?.rssi
                // calculateSignalLevel with 101 levels maps the RSSI onto 0 to 100, so the level
                // reads directly as a percentage.
                val percentage = rssi?.let { WifiManager.calculateSignalLevel(it, 101) }
                val linkSpeed = activity.wifiInfo?.linkSpeed

                var txLinkSpeed = 0
                var rxLinkSpeed = 0
                // These per-direction speeds are read only from Android Q onward; on older
                // versions they stay 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    txLinkSpeed = activity.wifiInfo?.txLinkSpeedMbps!!
                    rxLinkSpeed = activity.wifiInfo?.rxLinkSpeedMbps!!
                }

                // TrafficStats counters are byte totals since boot. Subtracting the mobile
                // counters leaves traffic on other interfaces, e.g. 500 MB total minus 200 MB
                // mobile gives 300 MB.
                val total: Double = TrafficStats.getTotalRxBytes().toDouble()
                val totalT: Double = TrafficStats.getTotalTxBytes().toDouble()
                val mobile: Double = TrafficStats.getMobileRxBytes().toDouble()
                val mobileT: Double = TrafficStats.getMobileTxBytes().toDouble()

                val divisor: Double = total - mobile
                val divisorT: Double = totalT - mobileT
                // Locale.US makes the decimal separator always a dot, e.g. 1536.0 divided by a
                // divisor of 1024.0 formats as "1.50".
                var _mb = String.format(
                    Locale.US, "%.2f",
                    divisor / activity.MB_DIVISOR
                )
                var _mbT = String.format(
                    Locale.US, "%.2f",
                    divisorT / activity.MB_DIVISOR
                )
                var _gb = String.format(
                    Locale.US, "%.2f",
                    divisor / activity.GB_DIVISOR
                )
                var _gbT = String.format(
                    Locale.US, "%.2f",
                    divisorT / activity.GB_DIVISOR
                )

                netBSSID = netBSSID!!.uppercase(Locale.getDefault())

                // The collected values go to WifiInfoUpdater on the UI thread. Before that, "N/A"
                // replaces a missing SSID, IPv4 address, first DNS server and subnet mask.
                activity.runOnUiThread(
                    WifiInfoUpdater(
                        activity, netName ?: "N/A", netBSSID,
                        netIPV4 ?: "N/A", gatewayIP, dns1 ?: "N/A",
                        subnetMask ?: "N/A", macAddress, frequency, channel, rssi, percentage,
                        linkSpeed, leaseDuration
                    )
                )
            }

            else -> {
                (target as Callback).invoke()
            }
        }
    }
}
