/*
 * Shows a Wi-Fi password screen whose only wiring is its back button. onCreate checks that the
 * back button and container exist, throwing with the missing view's resource name otherwise. It
 * wraps them with the ConstraintLayout root in a WifPasswordBinding, sets the content and paints
 * the status bar white.
 */
package com.renvera.wifipassword.scan

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.applovin.mediation.nativeAds.ScreenClickListener
import com.velvovik.adapters.exchange.rendering.sdk.WifPasswordBinding

class WifPasswordActivity : AppCompatActivity() {

    lateinit var binding: WifPasswordBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.wif_password, null, false)
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_btn))
        val container = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        binding = WifPasswordBinding(
            layout,
            backButton,
            container
        )
        setContentView(layout)
        window.statusBarColor = ContextCompat.getColor(this@WifPasswordActivity, R.color.white)

        // Uses the same ScreenClickListener type as StartActivity and WifiAnalyzerActivity, told
        // apart only by the index passed here.
        binding.backButton.setOnClickListener(
            ScreenClickListener(
                this,
                10
            )
        )
    }
}
