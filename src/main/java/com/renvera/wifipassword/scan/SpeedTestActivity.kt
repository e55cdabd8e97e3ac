/*
 * Shows the speed test screen, maps a speed onto a dial angle, and starts a HostListFetcher when
 * the screen is created and again on every resume. onCreate only checks that each required view
 * exists and discards the results. It then looks up the back and start buttons again with
 * findViewById and gives them a SpeedTestClickListener with index 0 or 1. A Dialog created in
 * onCreate is dismissed in both onStop and onDestroy whenever it is showing.
 */
package com.renvera.wifipassword.scan

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import ui.HostListFetcher
import app.wifi.ui.SpeedTestClickListener
import java.text.DecimalFormat

class SpeedTestActivity : AppCompatActivity() {

    companion object {
        // Piecewise scale: low speeds take up a larger share of the dial
        @JvmStatic
        fun speedToAngle(speed: Double): Int {
            // Maps 0–100 onto 0–240 degrees and truncates to Int. For example, 0.5 → 15, 1 → 30, 5
            // → 60, 10 → 90, 20 → 120, 30 → 150, 40 → 165, 50 → 180, 75 → 210 and 100 → 240.
            // Speeds above 100 stay at 240, and negative speeds give negative angles.
            return when {
                // Each segment starts where the previous one ends, so the angle never jumps at a
                // breakpoint: 1 gives 30 in both the first and second branch, and the same holds
                // at 10, 30 and 50. A breakpoint value takes the lower branch. The slope falls
                // from 30 to 6, 3, 1.5 and 1.2 degrees per unit, so 2.5 gives 30 + 15 = 45. NaN
                // fails every comparison and returns 240.
                speed <= 1 -> (speed * 30).toInt()
                speed <= 10 -> 30 + (speed * 6).toInt()
                speed <= 30 -> 90 + ((speed - 10) * 3).toInt()
                speed <= 50 -> 150 + ((speed - 30) * 1.5).toInt()
                speed <= 100 -> 180 + ((speed - 50) * 1.2).toInt()
                else -> 240
            }
        }
    }



    var maxSpeed = 0f
    var currentSpeed = 0f


    lateinit var discoveredHosts: HashSet<Any>
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 1.234 → "1.23" and 2.0 → "2".
     */
    val decimalFormat: DecimalFormat = DecimalFormat("#.##")
    lateinit var hostListFetcher: HostListFetcher
    lateinit var dialog: Dialog
    lateinit var backBtn: ImageView
    lateinit var startButton: Button
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup below only checks presence; the returned view is not kept, and a missing one
        // throws with its resource name.
        val view = layoutInflater.inflate(R.layout.speed_test, null, false)
        // Every view below is required by the layout
        ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_btn))
        ViewBindings.findChildViewById<ImageView>(view, R.id.speedImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.speedImage))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.rowLayout1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rowLayout1))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.rowLayout2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rowLayout2))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.rowLayout3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rowLayout3))
        ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headerText))
        ViewBindings.findChildViewById<ImageView>(view, R.id.gaugeImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gaugeImage))
        ViewBindings.findChildViewById<TextView>(view, R.id.valueText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.valueText))
        ViewBindings.findChildViewById<Button>(view, R.id.startButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startButton))
        ViewBindings.findChildViewById<TextView>(view, R.id.valueText1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.valueText1))
        ViewBindings.findChildViewById<TextView>(view, R.id.valueText2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.valueText2))
        ViewBindings.findChildViewById<TextView>(view, R.id.valueText3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.valueText3))
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        ViewBindings.findChildViewById<TextView>(view, R.id.footerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.footerText))
        // The layout root must be a RelativeLayout or this cast throws ClassCastException.
        setContentView(view as RelativeLayout)
        window.statusBarColor = ContextCompat.getColor(this@SpeedTestActivity, R.color.white)
        // Created but not shown here; onStop and onDestroy dismiss it only if it is showing at
        // that point.
        dialog = Dialog(this)
        // Looked up again from the content view because the views checked above were not stored.
        backBtn = findViewById<ImageView>(R.id.back_btn)
        startButton = findViewById<Button>(R.id.startButton)
        startButton.setText("Begin Test")
        discoveredHosts = HashSet<Any>()
        // A HostListFetcher is started here and another in onResume, which also runs right after
        // onCreate.
        hostListFetcher = HostListFetcher()
        hostListFetcher.start()
        backBtn.setOnClickListener(SpeedTestClickListener(this, 0))
        startButton.setOnClickListener(SpeedTestClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed on stop as well as on destroy, so a dialog still showing when the screen
        // leaves view is closed at that point.
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Replaces the reference with a fresh fetcher on every resume. The one started earlier is
        // not stopped here, so after the first launch two have been started.
        hostListFetcher = HostListFetcher()
        hostListFetcher.start()
    }
}
