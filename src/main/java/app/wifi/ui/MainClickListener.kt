/*
 * Routes MainActivity's button clicks by action. Action 0 opens PrivacyActivity. Actions 1 to 6
 * set activity.targetIndex to the action minus one, then either show an interstitial through
 * openWithAd or call openSelectedActivity directly, depending on a flag in AdConfig.values. Action
 * 1 never shows an ad, and action 2 first requires GPS to be on. Any other action shows the main
 * popup menu.
 */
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

class MainClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.startActivity(Intent(activity, PrivacyActivity::class.java))
            1 -> {
                // targetIndex is set before any opening call. InterstitialAdListener later calls
                // openSelectedActivity with no index, so the index must already be in place
                // whenever an ad is shown.
                activity.targetIndex = 0
                activity.openSelectedActivity()
            }
            2 -> {
                // Only the GPS provider is checked, so network location being on does not count.
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (isGPSEnabled) {
                    activity.targetIndex = 1
                    // The key must be present in AdConfig.values, or a NullPointerException is
                    // thrown. "true" in any letter case shows the ad first. Other values open the
                    // screen directly.
                    val key = AdConfig.values["WIFI_AUTOMATIC_INTER"]!!
                    if (key.equals("true", ignoreCase = true)) {
                        activity.openWithAd()
                    } else {
                        activity.openSelectedActivity()
                    }
                } else {
                    // With GPS off, a dialog offers a Settings button handled by
                    // DialogClickHandler with action 1, and a Cancel button.
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Enable GPS")
                    builder.setMessage("Please turn on GPS to access available Wi-Fi list.")
                    builder.setPositiveButton("Settings", DialogClickHandler(activity, 1))
                    // DialogDismissListener ignores its action argument, so Cancel only dismisses
                    // the dialog.
                    builder.setNegativeButton("Cancel", DialogDismissListener(0))
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            3 -> {
                activity.targetIndex = 2
                // For example, a value of "True" shows the ad first, while "yes" or "1" opens
                // screen index 2 with no ad.
                val key = AdConfig.values["WIFI_ANALYZER_INTER"]!!
                if (key.equals("true", ignoreCase = true)) {
                    activity.openWithAd()
                } else {
                    activity.openSelectedActivity()
                }
            }
            4 -> {
                activity.targetIndex = 3
                val key = AdConfig.values["QR_SCAN_INTER"]!!
                if (key.equals("true", ignoreCase = true)) {
                    activity.openWithAd()
                } else {
                    activity.openSelectedActivity()
                }
            }
            5 -> {
                activity.targetIndex = 4
                val key = AdConfig.values["WIFI_PASSWORD_INTER"]!!
                if (key.equals("true", ignoreCase = true)) {
                    activity.openWithAd()
                } else {
                    activity.openSelectedActivity()
                }
            }
            6 -> {
                activity.targetIndex = 5
                val key = AdConfig.values["PASSWORD_GENERATOR_INTER"]!!
                if (key.equals("true", ignoreCase = true)) {
                    activity.openWithAd()
                } else {
                    activity.openSelectedActivity()
                }
            }
            else -> {
                // Any action outside 0 to 6 lands here. The menu is anchored to
                // binding.menuButton, and its choices go to MenuItemListener.
                val popupMenu = PopupMenu(activity.applicationContext, activity.binding.menuButton)
                popupMenu.menuInflater.inflate(R.menu.main_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(MenuItemListener(activity))
                popupMenu.show()
            }
        }
    }
}
