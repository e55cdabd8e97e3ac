/*
 * Shows a Wi-Fi analyzer screen with a speedometer and offers helpers that format IPv4 addresses
 * and read the device's MAC and gateway addresses. onCreate checks every required view, builds a
 * WifiAnalyzerBinding from them and caches the Wi-Fi NetworkInfo. It then starts a Timer that runs
 * a WifiInfoTask every 10 ms after a 1 s delay, and configures the speedometer's scale and colour
 * bands. The timer keeps running until onDestroy cancels it. getGatewayIp reads the NetworkInfo
 * cached in onCreate, so it must not be called before onCreate has run.
 */
package com.renvera.wifipassword.scan

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import analyzer.WifiAnalyzerBinding
import com.applovin.mediation.nativeAds.ScreenClickListener
import com.velvovik.adapters.exchange.rendering.views.interstitial.WifiInfoTask
import com.renvera.wifipassword.scan.speedometer.SpeedometerView
import java.net.NetworkInterface
import java.util.Collections
import java.util.Timer

class WifiAnalyzerActivity : AppCompatActivity() {

    companion object {
        // MAC address of the wlan0 interface, or "" when it cannot be read
        val macAddress: String
            get() {
                // Any exception while listing interfaces is printed, and the getter falls through
                // to the final return.
                try {
                    for (networkInterface in Collections.list<NetworkInterface>(
                        NetworkInterface.getNetworkInterfaces()
                    )) {
                        // Only the first interface named wlan0, in any letter case, is read; if
                        // none matches, the loop ends and "" is returned.
                        if (networkInterface.getName().equals("wlan0", ignoreCase = true)) {
                            // An interface without a hardware address gives "" instead of
                            // throwing.
                            val hardwareAddress = networkInterface.getHardwareAddress() ?: return ""
                            val stringBuilder = StringBuilder()
                            val length = hardwareAddress.size
                            for (i in 0 until length) {
                                // Each byte becomes two upper-case hex digits plus a colon. Java's
                                // formatter treats a negative byte as unsigned, so -85 prints
                                // "AB". The bytes 02 00 00 00 00 00 give "02:00:00:00:00:00:"
                                // before the trim below.
                                stringBuilder.append(String.format("%02X:", hardwareAddress[i]))
                            }
                            // Guarded so an empty address never calls deleteCharAt(-1); only the
                            // trailing colon is removed.
                            if (stringBuilder.length > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                            }
                            return stringBuilder.toString()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return ""
            }

        // Converts a little-endian int address into dotted IPv4 form
        fun formatIpAddress(i: Int): String {
            return (i and 255).toString() + "." + (i shr 8 and 255) + "." + (i shr 16 and 255) + "." + (i shr 24 and 255)
        }
    }

    /**
     * Equal to 2^20 and 2^30; for example, 3145728 / MB_DIVISOR = 3.0.
     */
    val MB_DIVISOR = 1048576.0
    val GB_DIVISOR = 1073741824.0

    lateinit var wifiManager: WifiManager
    lateinit var connectivityManager: ConnectivityManager
    lateinit var dhcpInfo: DhcpInfo
    /**
     * Set once in onCreate and never refreshed, so later reads see that same object.
     */
    var networkInfo: NetworkInfo? = null
    lateinit var timer: Timer
    lateinit var wifiInfo: WifiInfo

    lateinit var binding: WifiAnalyzerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.wifi_analyzer, null, false)
        // Every view below is required by the layout
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_btn))
        val bv = ViewBindings.findChildViewById<TextView>(view, R.id.bv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bv))
        val connectionTypeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.connectionTypeTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.connectionTypeTextView))
        val gb = ViewBindings.findChildViewById<ProgressBar>(view, R.id.gb)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gb))
        val gv = ViewBindings.findChildViewById<TextView>(view, R.id.gv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gv))
        val ip = ViewBindings.findChildViewById<TextView>(view, R.id.ip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ip))
        val iv = ViewBindings.findChildViewById<TextView>(view, R.id.iv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv))
        val m = ViewBindings.findChildViewById<TextView>(view, R.id.m)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.m))
        val mv = ViewBindings.findChildViewById<TextView>(view, R.id.mv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mv))
        val managerTextView = ViewBindings.findChildViewById<TextView>(view, R.id.managerTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.managerTextView))
        val rv = ViewBindings.findChildViewById<TextView>(view, R.id.rv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv))
        val ssb = ViewBindings.findChildViewById<TextView>(view, R.id.ssb)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ssb))
        val ssd = ViewBindings.findChildViewById<TextView>(view, R.id.ssd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ssd))
        val ssd1 = ViewBindings.findChildViewById<TextView>(view, R.id.ssd1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ssd1))
        val ssv = ViewBindings.findChildViewById<TextView>(view, R.id.ssv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ssv))
        val statusTextView = ViewBindings.findChildViewById<TextView>(view, R.id.statusTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.statusTextView))
        val tv = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv))
        val speedometer = ViewBindings.findChildViewById<SpeedometerView>(view, R.id.speedometerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.speedometerView))
        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.statusText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.statusText))
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.wifiTitleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.wifiTitleText))
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = WifiAnalyzerBinding(
            view as ConstraintLayout,
            backButton,
            bv,
            connectionTypeTextView,
            gb,
            gv,
            ip,
            iv,
            m,
            mv,
            managerTextView,
            rv,
            ssb,
            ssd,
            ssd1,
            ssv,
            statusTextView,
            tv,
            speedometer,
            statusText,
            titleTextView,
            titleText
        )
        // The binding's root is the same view cast above.
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this@WifiAnalyzerActivity, R.color.white)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The result is null when the device has no Wi-Fi network, and getGatewayIp then throws on
        // its !!.
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        timer = Timer()
        // The first run is after 1000 ms, then one every 10 ms on the Timer's own thread, not the
        // main thread. With fixed-rate scheduling, a late run is followed by quick catch-up runs.
        timer.scheduleAtFixedRate(WifiInfoTask(this, 1), 1000, 10)

        // The scale is 0–100 with a major tick every 10. The three ranges meet at 50 and 80 and
        // together cover the whole scale.
        binding.speedometer.setMaxSpeed(100.0)
        binding.speedometer.setMajorTickStep(10.0)
        binding.speedometer.setMinorTicks(10)
        binding.speedometer.addRange(0.0, 50.0, Color.RED)
        binding.speedometer.addRange(50.0, 80.0, Color.YELLOW)
        binding.speedometer.addRange(80.0, 100.0, Color.GREEN)

        binding.backButton.setOnClickListener(
            ScreenClickListener(
                this,
                11
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops all future WifiInfoTask runs; a run already in progress is allowed to finish.
        timer.cancel()
    }

    fun getGatewayIp(): String {
        // Connection state comes from the NetworkInfo cached in onCreate, not from a fresh query.
        if (!networkInfo!!.isConnected()) {
            return "0.0.0.0"
        }
        // Looked up on the application context.
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val gateway = wifiManager.dhcpInfo.gateway
        return String.format(
            "%d.%d.%d.%d",
            gateway and 255,
            gateway shr 8 and 255,
            gateway shr 16 and 255,
            gateway shr 24 and 255)
    }
}
