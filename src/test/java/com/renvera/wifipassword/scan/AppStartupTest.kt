/*
 * Checks what ApplicationClass.onCreate leaves behind: the placement flags in AdConfig, the shared
 * mediation manager and its listener, and the placeholder used for an empty id or a second
 * process. It also checks MraidMethods' adapter lookup rules. Robolectric creates the application
 * before each test, so every test starts with one start already done. Some tests then run onCreate
 * again after changing state.
 */
package com.renvera.wifipassword.scan

import adconfig.AdConfig
import adconfig.AdLoadListener
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.renvera.wifipassword.scan.Ads.ApplicationClass
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethods
import com.velvovik.internal.impl.h
import com.velvovik.internal.services.n_2
import common.AdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    /**
     * Read again on each access; the cast holds only while the manifest names ApplicationClass.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationClass

    /** The application with an empty package name, started on the test's context. */
    class EmptyIdApp : ApplicationClass() {
        /**
         * Calls attachBaseContext before onCreate, as the framework would, since Robolectric does
         * not create this instance.
         */
        fun start(base: Context) {
            attachBaseContext(base)
            onCreate()
        }

        override fun getPackageName() = ""
    }

    @Test
    fun startSetsTheEightPlacementFlagsToTrue() {
        val keys = listOf(
            "APP_OPEN", "WIFI_SPEED_TEST_INTER", "WIFI_AUTOMATIC_INTER", "WIFI_ANALYZER_INTER",
            "QR_SCAN_INTER", "WIFI_PASSWORD_INTER", "PASSWORD_GENERATOR_INTER", "MAIN_BANNER"
        )
        // The key is the assertion message, so a failure names the missing flag.
        keys.forEach { assertEquals(it, "true", AdConfig.values[it]) }
    }

    @Test
    fun startBuildsTheManagerForThePackageIdAndGivesItTheLoadListener() {
        val manager = ApplicationClass.mediationManager
        assertTrue(manager is h)
        // The manager is tied to the package name both by its id and by the registration the next
        // line looks up.
        assertEquals(app.packageName, manager.getManagerId())
        assertSame(manager, n_2.v[app.packageName]!!.get())
        // At least one of its registered listeners must be an AdLoadListener.
        assertTrue(manager.adLoadEvents().any { it is AdLoadListener })
    }

    @Test
    fun aSecondBuildWithTheSameIdReusesTheLiveManager() {
        val first = ApplicationClass.mediationManager
        val listeners = first.adLoadEvents().size
        n_2.m = true // debug logs on, bit 8 clear: the start turns them off on the SDK's thread
        app.onCreate()
        assertSame(first, ApplicationClass.mediationManager)
        // A repeated start reuses the manager but adds one more listener to it.
        assertEquals(listeners + 1, first.adLoadEvents().size)
        assertFalse(n_2.m)
    }

    @Test
    fun anEmptyIdGivesTheInvalidPlaceholderWithoutThrowing() {
        // Starts with the test application as base context and replaces the shared mediation
        // manager.
        EmptyIdApp().start(RuntimeEnvironment.getApplication())
        val manager = ApplicationClass.mediationManager
        assertTrue(manager is MraidMethods)
        assertEquals("Invalid", manager.getManagerId())
    }

    @Test
    fun aSecondProcessGetsThePlaceholderWithThePackageId() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports the test's own pid under a name ending in :Metrica, so onCreate runs as if it
        // were in a second process.
        val other = ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            processName = app.packageName + ":Metrica"
        }
        shadowOf(am).setProcesses(listOf(other))
        n_2.m = true
        n_2.n = 8 // bit 8 set: debug stays on until the second-process branch clears it
        app.onCreate()
        val manager = ApplicationClass.mediationManager
        assertTrue(manager is MraidMethods)
        // In this branch the placeholder keeps the real package id, unlike the empty-id case.
        assertEquals(app.packageName, manager.getManagerId())
        assertFalse(n_2.m)
        // Set back so that later tests in the same JVM start from 0.
        n_2.n = 0
    }

    @Test
    fun thePlaceholderAnswersItsIdAndSupportsNoAdType() {
        val placeholder = MraidMethods("some.id")
        assertEquals("some.id", placeholder.getManagerId())
        // Checks every AdType, with its name as the message.
        AdType.values().forEach { assertFalse(it.name, placeholder.supports(it)) }
        assertFalse(placeholder.isActive())
        assertFalse(placeholder.isInterstitialReady())
    }

    @Test
    fun adapterLookupKeepsItsRules() {
        // The name gets its first letter upper-cased, then a package prefix and an Adapter suffix;
        // a first letter that is already upper case is left as it is.
        assertEquals(".adapters.MyTargetAdapter", MraidMethods.toAdapterClassName("myTarget"))
        assertEquals(".adapters.AdMobAdapter", MraidMethods.toAdapterClassName("AdMob"))

        // Built from an int, unlike the placeholder, which is built from an id string.
        val adapters = MraidMethods(7)
        assertTrue(adapters.isAdapterAvailable("DSPExchange"))
        assertFalse(adapters.isAdapterAvailable(""))
        assertNull(adapters.getOrLoadAdapter(""))
        assertFalse(adapters.isAdapterAvailable("Yandex"))

        // A missing adapter is tried once; the failure is remembered as null under its name.
        @Suppress("UNCHECKED_CAST")
        val cache = adapters.primary as HashMap<String, Any?>
        assertNull(adapters.getOrLoadAdapter("Yandex"))
        // containsKey tells a remembered failure apart from a name never tried, which a plain get
        // cannot do, since both give null.
        assertTrue(cache.containsKey("Yandex"))
        assertNull(cache["Yandex"])
        assertNull(adapters.getCachedAdapter("Yandex"))
        assertFalse(adapters.isAdapterAvailable("Yandex"))
    }
}
