package app.wifi.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.PopupMenu

import com.velvovik.adapters.exchange.rendering.mraid.methods.DialogClickHandler
import com.renvera.wifipassword.scan.MainActivity
import com.renvera.wifipassword.scan.PrivacyActivity
import com.renvera.wifipassword.scan.R

import adconfig.AdConfig

import java.util.Objects

/**
 * action 0 opens the privacy screen, and 1 to 6 set targetIndex 0 to 5 before opening. Any other
 * value shows the main menu.
 */
class MainClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val a = activity
        when (action) {
            0 -> a.startActivity(Intent(a, PrivacyActivity::class.java))
            1 -> {
                // Every branch sets targetIndex before the open call.
                a.targetIndex = 0
                a.openSelectedActivity()
            }
            2 -> {
                val locationManager = a.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The Wi-Fi list needs GPS. When GPS is off, a dialog offers settings or cancel
                // instead of opening.
                val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (isGPSEnabled) {
                    a.targetIndex = 1
                    // The key must be present in AdConfig.values, or a NullPointerException is
                    // thrown. "true" in any letter case shows the ad first. Other values open the
                    // screen directly.
                    val key = Objects.requireNonNull(AdConfig.values["WIFI_AUTOMATIC_INTER"])!!
                    if (key.equals("true", ignoreCase = true)) {
                        a.openWithAd()
                    } else {
                        a.openSelectedActivity()
                    }
                } else {
                    val builder = AlertDialog.Builder(a)
                    builder.setTitle("Enable GPS")
                    builder.setMessage("Please turn on GPS to access available Wi-Fi list.")
                    builder.setPositiveButton("Settings", DialogClickHandler(a, 1))
                    // Cancel only dismisses the dialog, and the screen stays closed.
                    builder.setNegativeButton("Cancel", DialogDismissListener(0))
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            3 -> {
                a.targetIndex = 2
                // Same rule as above: a missing key throws, and a case-insensitive "true" routes
                // through openWithAd.
                val key = Objects.requireNonNull(AdConfig.values["WIFI_ANALYZER_INTER"])!!
                if (key.equals("true", ignoreCase = true)) {
                    a.openWithAd()
                } else {
                    a.openSelectedActivity()
                }
            }
            4 -> {
                a.targetIndex = 3
                val key = Objects.requireNonNull(AdConfig.values["QR_SCAN_INTER"])!!
                if (key.equals("true", ignoreCase = true)) {
                    a.openWithAd()
                } else {
                    a.openSelectedActivity()
                }
            }
            5 -> {
                a.targetIndex = 4
                val key = Objects.requireNonNull(AdConfig.values["WIFI_PASSWORD_INTER"])!!
                if (key.equals("true", ignoreCase = true)) {
                    a.openWithAd()
                } else {
                    a.openSelectedActivity()
                }
            }
            6 -> {
                a.targetIndex = 5
                val key = Objects.requireNonNull(AdConfig.values["PASSWORD_GENERATOR_INTER"])!!
                if (key.equals("true", ignoreCase = true)) {
                    a.openWithAd()
                } else {
                    a.openSelectedActivity()
                }
            }
            else -> {
                // The menu anchors to menuButton, and item clicks go to MenuItemListener.
                val popupMenu = PopupMenu(a.applicationContext, a.binding.menuButton)
                popupMenu.menuInflater.inflate(R.menu.main_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(MenuItemListener(a))
                popupMenu.show()
            }
        }
    }
}
