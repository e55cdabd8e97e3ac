/*
 * Runs the app's entry path as a JVM test, with no device.
 */
package com.renvera.wifipassword.scan

import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, presses
 * its start button and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Fails with NullPointerException if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup drives the activity through create, start and resume.
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch)
            .setup().get()
        println("Started " + launcher.javaClass.simpleName)
        launcher.findViewById<Button>(R.id.startAppButton).performClick()
        // Robolectric records the started intent instead of launching it, so the test builds
        // MainActivity from that intent by hand.
        val next: Intent = shadowOf(launcher).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        println("Now showing " + main.javaClass.simpleName + ": " + main.title)
    }
}
