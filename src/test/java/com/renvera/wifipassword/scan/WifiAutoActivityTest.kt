/*
 * Robolectric tests that drive WifiAutoActivity against a shadowed WifiManager and application.
 * Each test first calls world() to set Wi-Fi on or off, the scan results Cafe then Home, a
 * connection reported as Home, and the granted permissions. It then calls open(), which builds the
 * activity and runs what setup queued on the main looper. The assertions read the screen through
 * rows() and progress(), and also check the registered scan-result receivers and the activity's
 * wifiList and adapter. Together they expect a scan only with Wi-Fi on, results used only with
 * fine location, and the list shown in reverse scan order.
 */
package com.renvera.wifipassword.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiAutoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * A ScanResult with only its SSID set; its other fields keep their defaults.
     */
    private fun network(ssid: String) = ScanResult().apply { SSID = ssid }

    /**
     * Must run before open(), because the activity reads this state during setup.
     */
    private fun world(wifiOn: Boolean, vararg permissions: String) {
        wifi.isWifiEnabled = wifiOn
        shadowOf(wifi).setScanResults(listOf(network("Cafe"), network("Home")))
        // Reports Home as the connected network, which is the name the tests expect to be marked
        // Connected.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        shadowOf(app).grantPermissions(*permissions)
    }

    private fun open(): WifiAutoActivity {
        val a = Robolectric.buildActivity(WifiAutoActivity::class.java).setup().get()
        // Runs the tasks that setup left queued on the main looper, so the assertions see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun WifiAutoActivity.progress() = (binding.progressBar as ProgressBar).visibility

    /** The rows as the screen shows them: "name|status". */
    private fun WifiAutoActivity.rows(): List<String> {
        val list = binding.recyclerView as RecyclerView
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its rows; before that
        // childCount is 0 and the list would read empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Children come in screen order, and an empty status reads as "Cafe|".
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.wifi_name).text.toString() + "|" +
                row.findViewById<TextView>(R.id.wifi_status).text
        }
    }

    /**
     * Receivers are found by the scan-results action in their filter, so the count covers every
     * receiver listening for scan results.
     */
    private fun scanReceivers() = shadowOf(app).registeredReceivers
        .filter { it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) }

    /**
     * Starts request code 1, answers it with RESULT_CANCELED and no data, then idles so the
     * activity has handled the result before any assertion.
     */
    private fun cancelRequest1(a: WifiAutoActivity) {
        val request = Intent("pick")
        a.startActivityForResult(request, 1)
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wifiOnStartsScanAndShowsProgress() {
        world(true, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        assertEquals(View.VISIBLE, a.progress())
        assertEquals(1, scanReceivers().size)
        assertTrue(a.wifiList.isEmpty())
    }

    @Test
    fun resultsWithFineLocationListSsidsMarkConnectedAndHideProgress() {
        world(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        // The scan order Cafe, Home comes out as Home, Cafe, reversed, with only Home marked.
        assertEquals(listOf("Home|Connected", "Cafe|"), a.rows())
        assertEquals(View.INVISIBLE, a.progress())

        // later results change nothing while the list holds entries
        shadowOf(wifi).setScanResults(listOf(network("Other")))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Home", "Cafe"), a.wifiList)
    }

    @Test
    fun onlyTheConnectedNameIsMarkedAndRecycledRowsAreCleared() {
        world(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(wifi).setScanResults(listOf(network("Home"), network("Hom"), network("")))
        val a = open()
        // The scan Home, Hom, "" reverses to "", Hom, Home: the empty SSID still gets a row, and
        // Hom, a prefix of Home, is not marked.
        assertEquals(listOf("|", "Hom|", "Home|Connected"), a.rows())

        a.wifiList.clear()
        a.wifiList.addAll(listOf("Cafe", "Shop", "Park"))
        a.adapter.notifyDataSetChanged()
        // These rows reuse views that were bound earlier, and none of them keeps the Connected
        // status.
        assertEquals(listOf("Cafe|", "Shop|", "Park|"), a.rows())
    }

    @Test
    fun resultsWithoutFineLocationAreIgnored() {
        world(true, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        // A scan broadcast with only coarse location leaves the list empty and the progress bar
        // showing.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), a.rows())
        assertEquals(View.VISIBLE, a.progress())
    }

    @Test
    fun coarseLocationRequestedOnlyWhenMissing() {
        // With nothing granted, only coarse location is requested.
        world(false)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(open()).lastRequestedPermission.requestedPermissions.toList())

        world(false, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Once coarse location is granted, no permission request is made.
        assertNull(shadowOf(open()).lastRequestedPermission)
    }

    @Test
    fun wifiOffStartsNoScan() {
        world(false, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Kept as a controller so the test can destroy the activity at the end.
        val screen = Robolectric.buildActivity(WifiAutoActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val a = screen.get()
        assertEquals(View.INVISIBLE, a.progress())
        assertTrue(scanReceivers().isEmpty())
        assertTrue(a.wifiList.isEmpty())
        screen.destroy() // nothing registered: the failed unregister is caught
    }

    @Test
    fun cancelledRequest1RescansWhenWifiOnElseClearsList() {
        world(true, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        // Fine location is granted only after the first scan, so the rows checked below come from
        // the rescan that follows the cancel.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        cancelRequest1(a)
        assertEquals(listOf("Home|Connected", "Cafe|"), a.rows())

        // With Wi-Fi off, the same cancel clears the list and leaves no scan receiver registered.
        wifi.isWifiEnabled = false
        cancelRequest1(a)
        assertTrue(a.wifiList.isEmpty())
        assertEquals(0, a.adapter.itemCount)
        assertTrue(scanReceivers().isEmpty())
    }

    @Test
    fun tappingRowToastsItsName() {
        world(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        // Lays out the rows first; in the reversed order, child 1 is Cafe.
        a.rows()
        (a.binding.recyclerView as RecyclerView).getChildAt(1).performClick()
        assertEquals("Cafe", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backClosesScreen() {
        world(false, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = open()
        a.binding.backButton.performClick()
        assertTrue(a.isFinishing)
    }
}
