/*
 * Drives Wi-Fi scanning for a list screen: onCreate binds the layout, gives a WifiListAdapter the
 * wifiList and, if Wi-Fi is on, registers scanReceiver for scan-result broadcasts and starts a
 * scan. When a started activity with request code 1 returns canceled, the scan is started again if
 * Wi-Fi is now on, or the list is cleared and the receiver dropped. Coarse location permission is
 * requested on Android 6.0 and later, and onDestroy unregisters the receiver.
 */
package com.renvera.wifipassword.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.yandex.mobile.ads.impl.LocationPermissions
import common.ActivityWifiBinding
import java.util.ArrayList
import app.wifi.ui.WifiListAdapter
import app.wifi.ui.WifiScanReceiver

class WifiAutoActivity : AppCompatActivity() {
    /**
     * This and the other lateinit fields are set only in onCreate once every view is found, so
     * onActivityResult relies on onCreate having completed.
     */
    lateinit var binding: ActivityWifiBinding
    lateinit var wifiManager: WifiManager
    lateinit var wifiList: ArrayList<String>
    lateinit var adapter: WifiListAdapter
    /**
     * Built with this activity at construction, before onCreate, and the same instance is
     * registered and unregistered throughout.
     */
    val scanReceiver = WifiScanReceiver(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a canceled result for request code 1 is handled; e.g. RESULT_OK with code 1 is
        // ignored.
        if (resultCode == RESULT_CANCELED && requestCode == 1) {
            if (wifiManager.isWifiEnabled) {
                binding.progressBar.visibility = View.VISIBLE
                val intent = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                registerReceiver(scanReceiver, intent)
                wifiManager.startScan()
            } else {
                wifiList.clear()
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, as when Wi-Fi was off in onCreate, and that case is ignored.
                    unregisterReceiver(scanReceiver)
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views by hand; a missing view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_wifi, null, false)
        // missingId is advanced before each lookup so it names the view whose lookup failed; e.g.
        // a missing progress bar reports R.id.progress_bar.
        var missingId = R.id.back_btn
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
        if (backButton != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.top_bar
                    val topBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.top_bar)
                    if (topBar != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException.
                        val root = view as ConstraintLayout
                        val viewBinding = ActivityWifiBinding()
                        viewBinding.root = root
                        viewBinding.backButton = backButton
                        viewBinding.recyclerView = recyclerView
                        viewBinding.progressBar = progressBar
                        viewBinding.topBar = topBar
                        binding = viewBinding
                        setContentView(root)
                        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
                        wifiManager =
                            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        wifiList = ArrayList()
                        binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        val listAdapter = WifiListAdapter()
                        listAdapter.wifiList = wifiList
                        adapter = listAdapter
                        binding.recyclerView.adapter = listAdapter
                        // A scan starts only when Wi-Fi is already on; otherwise no scan runs
                        // until onActivityResult sees Wi-Fi enabled.
                        if (wifiManager.isWifiEnabled) {
                            binding.progressBar.visibility = View.VISIBLE
                            val intent = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                            registerReceiver(scanReceiver, intent)
                            wifiManager.startScan()
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Runtime permission is checked only from API 23; below that the
                            // manifest grant applies.
                            if (LocationPermissions.checkCoarseLocation(this) != PackageManager.PERMISSION_GRANTED) {
                                LocationPermissions.request(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
                            }
                        }
                        binding.backButton.setOnClickListener { finish() }
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Ignored as in onActivityResult, since the receiver may never have been registered or
            // may already have been removed there.
            unregisterReceiver(scanReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}
