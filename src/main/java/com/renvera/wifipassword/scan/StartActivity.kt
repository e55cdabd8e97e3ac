/*
 * Shows the start screen with one button wired to a ScreenClickListener with index 9. Pressing
 * Back ends the whole process.
 */
package com.renvera.wifipassword.scan

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.applovin.mediation.nativeAds.ScreenClickListener
import startscreen.StartBinding

class StartActivity : AppCompatActivity() {

    lateinit var binding: StartBinding

    /**
     * Back does not finish this activity the usual way: the task is moved to the background, then
     * the process is killed and exited with status 1.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.main, null, false)
        // Throws with the resource name if the layout lacks this button.
        val startButton = ViewBindings.findChildViewById<Button>(view, R.id.startAppButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startAppButton))
        val layout = view as ConstraintLayout
        binding = StartBinding(
            25,
            layout,
            startButton
        )
        setContentView(layout)

        binding.button.setOnClickListener(ScreenClickListener(this,9))
    }
}
