/*
 * Builds the Wi-Fi QR scanning screen and opens the barcode scanner as soon as it is created.
 * onCreate inflates the layout, checks that each required child exists, copies the views into a
 * ScanWifiBinding and sets the layout as content. It registers a scan launcher whose result goes
 * to a TaskCallbackHandler and launches it at once with QR-only portrait options. The same
 * launcher and options go to the image button's listener, so a later tap can start another scan.
 * The back, action and scan buttons each get a ScanWifiClickListener, told apart only by the index
 * 0, 1 or 2.
 */
package com.renvera.wifipassword.scan

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.main.TaskCallbackHandler
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import scanwifi.ScanWifiBinding
import app.wifi.ui.ScanWifiClickListener
import app.wifi.ui.ScanWifiDialogClickListener

class ScanWifiActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any of the listeners below are attached.
     */
    lateinit var binding: ScanWifiBinding

    var networkName = ""
    var networkPassword = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it further down.
        val view = layoutInflater.inflate(R.layout.scan_wifi, null, false)
        // Every view below is required by the layout
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_btn))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))
        val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitleText))
        val imageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.imageButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageButton))
        val actionButton = ViewBindings.findChildViewById<Button>(view, R.id.actionButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actionButton))
        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.statusText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.statusText))
        val container = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val scanButton = ViewBindings.findChildViewById<Button>(view, R.id.scanButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scanButton))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        val scanWifiBinding = ScanWifiBinding()
        scanWifiBinding.root = layout
        scanWifiBinding.backButton = backButton
        scanWifiBinding.titleText = titleText
        scanWifiBinding.subtitleText = subtitleText
        scanWifiBinding.imageButton = imageButton
        scanWifiBinding.actionButton = actionButton
        scanWifiBinding.statusText = statusText
        scanWifiBinding.container = container
        scanWifiBinding.scanButton = scanButton
        binding = scanWifiBinding
        setContentView(layout)

        window.statusBarColor = ContextCompat.getColor(this@ScanWifiActivity, R.color.white)

        binding.backButton.setOnClickListener(ScanWifiClickListener(this, 0))

        // Registered inside onCreate because AndroidX requires result launchers to be registered
        // before the activity is started; registering later throws IllegalStateException.
        val scanLauncher = registerForActivityResult(
        ScanContract(), TaskCallbackHandler(
        this@ScanWifiActivity,
        16
         ))

        val scanOptions = ScanOptions()
        scanOptions.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        scanOptions.setPrompt("Scan a Wifi QR code & barcode")
        scanOptions.setCameraId(0)
        scanOptions.setBeepEnabled(true)
        scanOptions.setOrientationLocked(true)
        scanOptions.setCaptureActivity(CaptureActivityPortrait::class.java)
        scanOptions.setBarcodeImageEnabled(true)
        // Runs on every onCreate, including one after a configuration change, so the scanner opens
        // again each time the activity is recreated.
        scanLauncher.launch(
            scanOptions
        )

        // Gets the same launcher and options object, so a scan started from this button uses the
        // QR-only portrait settings above.
        binding.imageButton.setOnClickListener(ScanWifiDialogClickListener(0,scanLauncher,scanOptions))
        binding.actionButton.setOnClickListener(ScanWifiClickListener(this,1))
        binding.scanButton.setOnClickListener(ScanWifiClickListener(this,2))
    }
}
