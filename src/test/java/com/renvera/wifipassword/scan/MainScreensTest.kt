/*
 * Checks the start and main screens: where each tool button leads, the interstitial gate driven by
 * config values, GPS and location permission dialogs, exit confirmation, banner insertion, the
 * overflow menu and the privacy entry. The mediation manager from the application class is cast to
 * h so tests can set interstitialReady directly. An After hook clears that flag so a ready ad
 * never carries into the next test. Dialog presses idle the main looper so that posted dismissals
 * and launches have run before the asserts.
 */
package com.renvera.wifipassword.scan

import adconfig.AdConfig
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import banner.BannerView
import com.renvera.wifipassword.scan.Ads.ApplicationClass
import com.velvovik.internal.impl.h
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    /**
     * A getter, so every access reads the manager currently held by the application class.
     */
    private val manager get() = ApplicationClass.mediationManager as h

    @After
    fun noAdLeftReady() {
        manager.interstitialReady = false
    }

    private fun main(gps: Boolean = true): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val locations = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider state is set after setup, so it applies to button clicks made afterwards.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        return activity
    }

    /**
     * Clicks the view and returns the class name of the next started activity, or null when
     * nothing was started. nextStartedActivity removes the entry it returns, so each call sees
     * only its own launch.
     */
    private fun opened(activity: MainActivity, button: View): String? {
        button.performClick()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    private fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Clicks the button picked by its DialogInterface constant, then drains the main looper so the
     * dialog's handlers finish.
     */
    private fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startButtonOpensTheMainScreen() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<Button>(R.id.startAppButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachToolButtonOpensItsOwnScreenAtOnceWhenNoAdIsReady() {
        val activity = main()
        val b = activity.binding
        assertEquals(SpeedTestActivity::class.java.name, opened(activity, b.speedTestButton))
        assertEquals(WifiAutoActivity::class.java.name, opened(activity, b.autoConnectButton))
        assertEquals(WifiAnalyzerActivity::class.java.name, opened(activity, b.analyzerButton))
        assertEquals(ScanWifiActivity::class.java.name, opened(activity, b.wifiScanButton))
        assertEquals(WifPasswordActivity::class.java.name, opened(activity, b.passwordShowButton))
        assertEquals(GeneratePasswordActivity::class.java.name, opened(activity, b.passwordGenerateButton))
        // The wps and connected buttons start no activity here.
        assertEquals(null, opened(activity, b.wpsButton))
        assertEquals(null, opened(activity, b.connectedButton))
    }

    @Test
    fun aReadyInterstitialIsShownOnlyWhenTheToolsFlagIsTrue() {
        val activity = main()
        // With an ad ready and the flag left at its default, the click shows the ad, which clears
        // interstitialReady, and the tool still opens.
        manager.interstitialReady = true
        assertEquals(WifiAnalyzerActivity::class.java.name, opened(activity, activity.binding.analyzerButton))
        assertFalse("the ad was shown", manager.interstitialReady)

        manager.interstitialReady = true
        // Setting QR_SCAN_INTER to false makes the scan button skip the ad, so the ready flag
        // stays true.
        AdConfig.values["QR_SCAN_INTER"] = "false"
        assertEquals(ScanWifiActivity::class.java.name, opened(activity, activity.binding.wifiScanButton))
        assertTrue("no ad was shown", manager.interstitialReady)

        // a show that fails still opens the chosen tool
        manager.interstitialReady = false
        // Index 5 is expected to lead to the password generator, the sixth tool in the button
        // order above.
        activity.targetIndex = 5
        // No ad is ready, so the show fails, and the listener must still start the chosen tool.
        manager.showInterstitial(activity, activity.adListener)
        assertEquals(GeneratePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun wifiListWithGpsOffAsksToEnableIt() {
        val activity = main(gps = false)
        // With GPS off, the auto-connect button opens a dialog instead of a screen.
        assertEquals(null, opened(activity, activity.binding.autoConnectButton))
        val dialog = latestDialog()
        assertEquals("Enable GPS", shadowOf(dialog).title.toString())
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)

        activity.binding.autoConnectButton.performClick()
        // The second dialog is dismissed with the negative button, so no settings screen is
        // started.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertFalse(latestDialog().isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theBannerIsAddedOnlyWhenMainBannerIsTrue() {
        assertTrue(main().binding.bannerContainer.getChildAt(0) is BannerView)
        // With MAIN_BANNER false, a newly built activity leaves the banner container empty.
        AdConfig.values["MAIN_BANNER"] = "false"
        assertEquals(0, main().binding.bannerContainer.childCount)
    }

    @Test
    fun withoutFineLocationTheDialogAsksForIt() {
        val activity = main()
        val dialog = latestDialog()
        assertEquals("Permission required!", shadowOf(dialog).title.toString())
        // The positive button requests fine location with request code 123.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(123, request.requestCode)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        // Once the permission is granted, building another activity shows no new dialog, so the
        // latest dialog is still the earlier one.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val before = latestDialog()
        main()
        assertTrue(before === latestDialog())
    }

    @Test
    fun backAsksBeforeExiting() {
        val activity = main()
        // The first back press is answered with the negative button, which keeps the activity
        // open. The second is confirmed and finishes it.
        activity.onBackPressed()
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertFalse(latestDialog().isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertEquals("Are you sure you want to Exit?", shadowOf(latestDialog()).title.toString())
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMenuSharesTheStoreLinkAndRatesTheApp() {
        val activity = main()
        activity.binding.menuButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val click = shadowOf(popup).onMenuItemClickListener
        // Share starts a chooser that wraps a send intent whose text ends with this package's
        // store listing.
        click.onMenuItemClick(popup.menu.findItem(R.id.share_app))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.renvera.wifipassword.scan"))

        // Rate starts an intent whose data is a market URI for this package.
        click.onMenuItemClick(popup.menu.findItem(R.id.rate_app))
        assertEquals("market://details?id=com.renvera.wifipassword.scan", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun wifiPasswordBackClosesAndPrivacyOpens() {
        val password = Robolectric.buildActivity(WifPasswordActivity::class.java).setup().get()
        password.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(password.isFinishing)

        val activity = main()
        // A MainClickListener built with index 0 for the activity opens the privacy screen when
        // invoked directly.
        app.wifi.ui.MainClickListener(activity, 0).onClick(activity.binding.menuButton)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, privacy.component!!.className)
        // Building PrivacyActivity from the intent that was started checks that it sets up without
        // throwing.
        Robolectric.buildActivity(PrivacyActivity::class.java, privacy).setup()
    }
}
