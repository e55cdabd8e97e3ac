/*
 * Tests the house interstitial screen against a local HTTP server that serves its image. The
 * title, description and image URL are put into AdConfig before each test. Each test builds the
 * screen with Robolectric and checks one thing: the content shown, the close countdown, the
 * install link or the failure on a missing key.
 */
package com.renvera.wifipassword.scan

import adconfig.AdConfig
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CustomInterAdTest {
    private lateinit var server: HttpServer
    /**
     * Paths the server was asked for; access is locked because the handler runs on the server's
     * thread.
     */
    private val requested = ArrayList<String>()

    @Before
    fun serveImageAndFillMap() {
        // a 3x2 red PNG
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==")
        // Port 0 lets the system pick a free port, which is read back below to build the image
        // URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad.png") { exchange ->
            synchronized(requested) { requested.add(exchange.requestURI.path) }
            // The length is sent up front and matches the body written next.
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        AdConfig.values["AD_IMG_PERSONAL_INTER"] = "http://127.0.0.1:${server.address.port}/ad.png"
        AdConfig.values["AD_TITLE_PERSONAL_INTER"] = "Fast VPN"
        AdConfig.values["AD_DESCRIPTION_PERSONAL_INTER"] = "Browse safely anywhere"
    }

    @After
    fun stop() {
        server.stop(0)
        // AdConfig is a process-wide singleton, so clearing it stops keys from reaching the next
        // test.
        AdConfig.values.clear()
    }

    /**
     * setup runs create, start and resume, so the countdown and the image load have already begun.
     */
    private fun start() = Robolectric.buildActivity(CustomInterAd::class.java).setup().get()

    @Test
    fun showsTitleDescriptionAndImageFromTheMap() {
        val ad = start()
        assertEquals("Fast VPN", ad.findViewById<TextView>(R.id.ad_title).text.toString())
        assertEquals("Browse safely anywhere", ad.findViewById<TextView>(R.id.ad_description).text.toString())
        val image = ad.findViewById<ImageView>(R.id.ad_img)
        val deadline = System.currentTimeMillis() + 5000
        // The image arrives from another thread through the main looper, which the test must idle
        // itself. It gives up after 5 seconds, and the cast below then fails.
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(3, bitmap.width)
        assertEquals(2, bitmap.height)
        // The image is fetched exactly once.
        assertEquals(listOf("/ad.png"), synchronized(requested) { requested.toList() })
    }

    @Test
    fun countdownRunsFromEightSecondsThenLetsTheAdClose() {
        val ad = start()
        val timer = ad.findViewById<TextView>(R.id.ad_close_timer)
        val close = ad.findViewById<ImageView>(R.id.ad_Close_bg)
        // The first tick of an 8000 ms countdown shows 8, since onTick rounds up.
        assertEquals("8", timer.text.toString())
        // Moving the looper clock on 3 seconds leaves 5000 ms, which shows as 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("5", timer.text.toString())
        close.performClick()
        // Before the countdown ends, a tap on the close view does not finish the screen.
        assertFalse(ad.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // After 8 seconds in total the countdown ends, which shows the close label and makes the
        // close tap work.
        assertEquals(ad.getString(R.string.ad_close), timer.text.toString())
        close.performClick()
        assertTrue(ad.isFinishing)
    }

    @Test
    fun installOpensTheStorePage() {
        val ad = start()
        ad.findViewById<TextView>(R.id.install_button).performClick()
        val intent = shadowOf(ad).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link carries the app's own package id.
        assertEquals("market://details?id=com.renvera.wifipassword.scan", intent.dataString)
    }

    @Test
    fun aMissingKeyThrows() {
        AdConfig.values.remove("AD_IMG_PERSONAL_INTER")
        // start throws NullPointerException when the image key is missing.
        assertThrows(NullPointerException::class.java) { start() }
        // Put back so that the second case fails only because of the description key.
        AdConfig.values["AD_IMG_PERSONAL_INTER"] = "http://127.0.0.1:${server.address.port}/ad.png"
        AdConfig.values.remove("AD_DESCRIPTION_PERSONAL_INTER")
        assertThrows(NullPointerException::class.java) { start() }
    }
}
