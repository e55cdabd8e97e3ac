/*
 * Maps each click to one action, chosen by an integer kind fixed at construction.
 */
package com.applovin.mediation.nativeAds

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renvera.wifipassword.scan.MainActivity
import com.renvera.wifipassword.scan.WifiAnalyzerActivity

/**
 * The app's click dispatcher: kind says what a click does on the given activity. 9 opens the main
 * screen from the start screen, 10 closes the Wi-Fi password screen and 11 the Wi-Fi analyzer screen.
 */
class ScreenClickListener(private val activity: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Other kinds do nothing; the casts fail at click time if activity is not the type that
        // its kind needs.
        when (kind) {
            9 -> (activity as Activity).let { it.startActivity(Intent(it, MainActivity::class.java)) }
            10 -> (activity as Activity).finish()
            11 -> (activity as WifiAnalyzerActivity).finish()
        }
    }
}
