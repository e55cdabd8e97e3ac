/*
 * Home screen that can show an interstitial ad before opening the activity for a chosen feature.
 * onCreate wires every feature button to a MainClickListener. It adds a banner when AdConfig
 * enables one, and asks for fine location on newer Android versions. targetIndex is the shared
 * state: it names the screen that openSelectedActivity starts, whether openWithAd calls it
 * directly or not.
 */
package com.renvera.wifipassword.scan

import adevents.AdEventListener
import adhelper.AdHelper
import ads.AdManager
import ads.AdSize
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import banner.BannerView
import com.renvera.wifipassword.scan.Ads.ApplicationClass
import adconfig.AdConfig
import databinding.MainBinding
import app.wifi.ui.DialogDismissListener
import app.wifi.ui.InterstitialAdListener
import app.wifi.ui.LocationPermissionListener
import app.wifi.ui.MainClickListener

class MainActivity : AppCompatActivity(){
    /**
     * Selects the screen that openSelectedActivity opens; any value outside 0 to 5 makes it do
     * nothing.
     */
    var targetIndex: Int = 0
        /**
         * Set from ApplicationClass.mediationManager in onCreate. openWithAd dereferences it with
         * !!, so calling that method before onCreate, or while mediationManager is null, throws
         * NullPointerException.
         */
        var adManager: AdManager? = null
        lateinit var binding: MainBinding

        /**
         * Created in onCreate with this activity and passed to showInterstitial whenever an ad is
         * shown.
         */
        var adListener: InterstitialAdListener? = null

        // Opens the screen for the feature at targetIndex
        fun openSelectedActivity(){
            // Only values 0 to 5 open a screen. The wps and connected buttons have no screen, so
            // they get no click listener.
            when(targetIndex){
                0 -> startActivity(Intent(this, SpeedTestActivity::class.java))
                1 -> startActivity(Intent(this, WifiAutoActivity::class.java))
                2 -> startActivity(Intent(this, WifiAnalyzerActivity::class.java))
                3 -> startActivity(Intent(this, ScanWifiActivity::class.java))
                4 -> startActivity(Intent(this, WifPasswordActivity::class.java))
                5 -> startActivity(Intent(this, GeneratePasswordActivity::class.java))
            }
        }

        /**
         * Shows the interstitial when one is ready, and otherwise opens the screen for targetIndex
         * at once, so a missing ad does not block navigation. targetIndex must be set before this
         * is called.
         */
        fun openWithAd(){

            if(adManager!!.isInterstitialReady()) adManager!!.showInterstitial(this, adListener)
            else openSelectedActivity()
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            binding = MainBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)
            adManager = ApplicationClass.mediationManager
            adListener = InterstitialAdListener(this)

            // Throws if MAIN_BANNER is absent from AdConfig.values. The comparison ignores case,
            // so "TRUE" also enables the banner.
            if(AdConfig.values["MAIN_BANNER"]!!.equals("true", ignoreCase = true)) {
                // Creates the shared AdHelper the first time a banner is needed and reuses the
                // existing one afterwards.
                if (AdHelper.instance == null) {
                    AdHelper.instance = AdHelper()
                }
                val adHelper = AdHelper.instance!!
                val banner = BannerView(this, ApplicationClass.mediationManager)
                banner.setSize(AdSize.BANNER)
                banner.setAdListener(AdEventListener(adHelper, 2))
                binding.bannerContainer.addView(banner)
            }

            // Passes only on API 26 (Android 8) and newer, the versions the dialog text refers to.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Shown on every onCreate while the permission is missing, including after
                        // a configuration change. Back and outside touches cannot cancel it, so
                        // the user must pick Ok or No Thanks; No Thanks only closes the dialog.
                        val alertDialogBuilder = AlertDialog.Builder(this)
                        alertDialogBuilder.setTitle("Permission required!")
                            .setMessage("Location permission is needed to show SSID, BSSID and Network ID on Android 8+, grant it to get full info")
                            .setPositiveButton(
                                "Ok",
                                LocationPermissionListener(
                                    this,
                                    1
                                )
                            )
                            .setNegativeButton("No Thanks", null)
                            .setCancelable(false)

                        alertDialogBuilder.create().show()
                    }
                }
            }


            // Actions 1 to 6 set targetIndex 0 to 5, the order of the branches in
            // openSelectedActivity. The menu button's action opens the popup menu.
            binding.menuButton.setOnClickListener(
                MainClickListener(this, 7)
            )
            binding.speedTestButton.setOnClickListener(
                MainClickListener(this, 1)
            )
            binding.autoConnectButton.setOnClickListener(
                MainClickListener(this, 2)
            )
            binding.analyzerButton.setOnClickListener(
                MainClickListener(this, 3)
            )
            binding.wifiScanButton.setOnClickListener(
                MainClickListener(this, 4)
            )
            binding.passwordShowButton.setOnClickListener(
                MainClickListener(this, 5)
            )
            binding.passwordGenerateButton.setOnClickListener(
                MainClickListener(this, 6)
            )

        }
        /**
         * Does not call super, so back never closes the activity directly; the buttons of this
         * dialog decide what follows.
         */
        override fun onBackPressed() {
            val builder = AlertDialog.Builder(this)
                .setTitle("Are you sure you want to Exit?")
                .setMessage("")
                .setPositiveButton("Yes", LocationPermissionListener(this, 0))
                .setNegativeButton("No", DialogDismissListener(1))
            builder.show()
        }
}
