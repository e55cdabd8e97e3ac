/*
 * Runs the app's startup: it marks each listed ad placement as enabled in AdConfig, runs
 * SdkInitializer, then configures and picks a mediation manager that it publishes through the
 * companion's mediationManager with an AdLoadListener attached. Before picking, it checks whether
 * this process is the app's main process: a secondary process gets an MraidMethods manager after
 * starting a Yandex adapter from it, while the main process reuses a live manager cached under the
 * same ID in n_2.v or builds a new h from the builder. Because mediationManager is lateinit,
 * reading it before onCreate assigns it fails.
 */
package com.renvera.wifipassword.scan.Ads

import adconfig.AdLoadListener
import adconfig.AdConfig
import adconfig.CasInitListener
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import callbacks.SettingsCallback
import com.applovin.impl.sdk.b0_2
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethods
import com.velvovik.internal.impl.f_2
import com.velvovik.internal.impl.h
import com.velvovik.internal.services.n_2
import com.velvovik.sdk.base.ThreadRunner
import common.AdType
import common.ManagerSettings
import common.MediationManager
import java.lang.ref.WeakReference
import logging.ErrorLogger
import startup.SdkInitializer

open class ApplicationClass : Application() {
    /**
     * Final, so subclasses of this open class cannot replace the startup order below.
     */
    final override fun onCreate() {
        super.onCreate()

        // Every placement key is set to the string "true", not a Boolean, before any SDK setup
        // runs.
        val adsStatus = AdConfig.values
        adsStatus["APP_OPEN"] = "true"
        adsStatus["WIFI_SPEED_TEST_INTER"] = "true"
        adsStatus["WIFI_AUTOMATIC_INTER"] = "true"
        adsStatus["WIFI_ANALYZER_INTER"] = "true"
        adsStatus["QR_SCAN_INTER"] = "true"
        adsStatus["WIFI_PASSWORD_INTER"] = "true"
        adsStatus["PASSWORD_GENERATOR_INTER"] = "true"
        adsStatus["MAIN_BANNER"] = "true"

        SdkInitializer.initialize(this)

        /*  ======= Cas  =======    */
        if (n_2.m && (n_2.n and 8) != 8) {
            n_2.m = false
            ThreadRunner.postBackground(b0_2(1))
        }
        if (n_2.m) {
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Debug Verbose logs = false")
        }
        val builder = f_2()
        builder.c = packageName
        val adTypes = arrayOf(AdType.Banner, AdType.Interstitial, AdType.AppOpen, AdType.Rewarded)
        // Flags start at 0 and each ad type's flag is ORed in, so e ends as the union of the four
        // types' flags.
        builder.e = 0
        for (adType in adTypes) {
            builder.e = adType.toFlag() or builder.e
        }
        builder.d = false
        val settings = ManagerSettings()
        settings.callback = SettingsCallback(1)
        builder.g = settings
        builder.b = CasInitListener()
        val services = n_2.a(this)
        val context = services.b()

        // A process other than the app's main process only gets a placeholder manager
        var isSecondProcess = false
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningAppProcesses = activityManager?.runningAppProcesses
            if (runningAppProcesses != null) {
                val myPid = android.os.Process.myPid()
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        // The process counts as secondary when its name differs from the
                        // application's process name, e.g. one with a colon suffix such as
                        // ":remote".
                        isSecondProcess = context.applicationInfo.processName != info.processName
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure leaves isSecondProcess false, so the process is then treated as the main
            // one.
            ErrorLogger.logError(e, "Check main process error:: ", e)
        }

        val manager: MediationManager
        if (isSecondProcess) {
            Log.d(
                "CAS.AI",
                "Second process initialized!\nThe second process could be created by services such as Yandex App Metric.\nThe code in the Application.onCreate() method runs for each processes.\nMake sure the third party libraries is initialized in the main process only."
            )
            // The verbose flag is cleared in the secondary process, and any failure from the
            // Yandex adapter is swallowed so setup still finishes.
            n_2.m = false
            try {
                MraidMethods.loadAdapter("Yandex").initMainFromSecondProcess(context)
            } catch (e: Throwable) {
            }
            manager = MraidMethods(builder.c)
        } else {
            manager = run {
                // Services are attached to the builder only on the main-process path.
                builder.a = services
                // With an empty ID and d false, as set above, an error is logged and, since b
                // holds a CasInitListener, an MraidMethods named "Invalid" is returned instead of
                // throwing; only with d true does the ID fall back to "demo".
                if (builder.c.length == 0) {
                    if (!builder.d) {
                        Log.e(
                            "CAS.AI",
                            "The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."
                        )
                        if (builder.b == null) {
                            throw RuntimeException("The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application.")
                        }
                        val invalidManager = MraidMethods("Invalid")
                        if (builder.b != null) {
                            Log.d("CAS_TAG", "initialization failed: Not registered ID")
                        }
                        return@run invalidManager
                    }
                    builder.c = "demo"
                }
                // n_2.v holds weak references keyed by ID, so a manager that has been collected
                // reads as null and a new h is built.
                val reference = n_2.v[builder.c] as WeakReference<*>?
                var existing: h? = null
                if (reference != null) {
                    existing = reference.get() as h?
                }
                if (existing != null) {
                    if (n_2.m) {
                        Log.d("CAS.AI", "MediationManager with ID " + builder.c + " already initialized")
                    }
                    val listener = builder.b
                    if (listener != null) {
                        // When existing.h is true, CasInitListener.onInitialized is called
                        // directly with existing.d(); otherwise the builder's listener is passed
                        // to existing.j.j.
                        if (existing.h) {
                            CasInitListener.onInitialized(existing.d())
                        } else {
                            existing.j.j(listener)
                        }
                    }
                    existing
                } else {
                    h(builder)
                }
            }
        }
        // Set on each path that gets here, and the load listener is added to whichever manager was
        // chosen, including the "Invalid" and secondary-process ones.
        mediationManager = manager
        manager.adLoadEvents().add(AdLoadListener())
    }

    companion object {
        /**
         * Reading this before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mediationManager: MediationManager
    }
}
