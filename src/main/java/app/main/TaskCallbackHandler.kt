/*
 * Adapts one object to many callback interfaces: each callback casts target to the type it expects
 * and then either forwards to a static helper or does its work inline. For the callbacks shared by
 * several uses, the kind given at construction picks the branch, so target must match the type
 * that branch expects, or the cast throws ClassCastException. The work covers chaining task
 * results, reading a scanned network code, accessibility hooks, refresh-rate bookkeeping and
 * download progress. Instances hold nothing besides target and kind; every update lands in the
 * target's own fields.
 */
package app.main

import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.datatransport.Transformer
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.journeyapps.barcodescanner.ScanIntentResult
import com.renvera.wifipassword.scan.ScanWifiActivity
import com.ironsource.adapters.yandex.YandexAdapter
import com.vungle.ads.c1_2
import com.vungle.ads.e3_2
import com.vungle.ads.internal.t0_2
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.ae1
import com.yandex.mobile.ads.impl.dj
import i5.i
import j5.d_2
import j5.f_2
import j5.h
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import n5.j0_2
import n5.k0_2
import o2.n_2
import p2.r_2
import w1.j
import w1.q_2
import w1.t_2
import x0.e2_2
import x0.i1_2

// Shared callback; [kind] selects the behavior for the callbacks that serve several targets.
class TaskCallbackHandler(val target: Any, val kind: Int) : d1.c,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any>,
    ActivityResultCallback<ScanIntentResult>, InitializationListener, ae1.b_2,
    dj.a_2, t0_2, OnSuccessListener<Any?>, n_2,
    AccessibilityViewCommand {

    override fun a(ae: ae1, index: Int) =
        com.monetization.ads.exo.offline.c.a(target as com.monetization.ads.exo.offline.c, ae, index)

    /**
     * Apart from the cast to f_2, which throws ClassCastException for any other type, the value is
     * ignored, and the answer is an already completed task holding the target.
     */
    override fun then(result: Any?): Task<Any?> {
        val handler = target as h
        result as f_2
        return Tasks.forResult(handler)
    }

    /**
     * Continuation step: kinds 9 to 12 each handle the finished task in their own way, and every
     * other kind parses the task's result as a reply bundle.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            9 -> {
                // Gives true once the task succeeded, even when the file could not be deleted; a
                // failed task is only logged and gives false.
                var enqueued = false
                if (task.isSuccessful) {
                    val report: g4.a_2 = task.result as g4.a_2
                    val file: File = report.c
                    val logger: d4.d_2 = d4.d_2.a
                    logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.b)
                    if (file.delete()) {
                        logger.c("Deleted report file: " + file.path)
                    } else {
                        logger.h("Crashlytics could not delete report file: " + file.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                }
                return enqueued
            }
            10 -> {
                // Counts down whether or not the task succeeded, so a thread waiting on the latch
                // is released on failure too.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            11 -> {
                // Returns the callable's own task, so the chain continues with that task's
                // outcome; an exception from call propagates out of this step.
                return (target as Callable<*>).call() as Task<*>
            }
            12 -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }
            else -> {
                // getResult with IOException rethrows an IOException failure of the task
                // unchanged; other failures surface as RuntimeExecutionException.
                var paramBundle: Bundle? = task.getResult(
                    IOException::class.java
                ) as Bundle?
                if (paramBundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in the order registration_id, unregistered, error, and the
                // first one present wins, so a bundle holding both registration_id and error
                // returns the id.
                val string: String? = paramBundle.getString("registration_id")
                if (string != null) {
                    return string
                }
                val unregistered: String? = paramBundle.getString("unregistered")
                if (unregistered != null) {
                    return unregistered
                }
                val error: String? = paramBundle.getString("error")
                // Example: error "RST" throws IOException("INSTANCE_ID_RESET"); any other error
                // text becomes the exception message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $paramBundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    /**
     * Runs once the deferred component is available: kind 7 stores it in the proxy, and any other
     * kind registers target as a subscriber.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            7 -> {
                val proxy: d4.b_2 = target as d4.b_2
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                proxy.b.set(provider.get() as d4.a_2)
            }
            else -> {
                val subscriber = target as d4.c
                val subscriptions: f5.t_2 = ((provider.get() as l5.a_2) as i).a().j
                (subscriptions.g as MutableSet<Any?>).add(subscriber)
                val task = (subscriptions.c_3 as d_2).b()
                task.addOnSuccessListener(
                    subscriptions.f as Executor,
                    androidx.transition.a_2(subscriptions, task, subscriber, 12)
                )
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * Maps microseconds to a position: timeUs times e over one million, with bounds 0 and j - 1
     * passed to o2.j0_2.k. Multiplying first keeps fractions of a second, e.g. timeUs 2_500_000
     * with e 44_100 gives 110_250.
     */
    override fun c(timeUs: Long): Long {
        val reader = target as d1.r_2
        return o2.j0_2.k(
            timeUs * reader.e / 1000000L,
            0L,
            reader.j - 1L
        )
    }

    /**
     * kind is passed through as the second argument of onMediaItemTransition.
     */
    override fun invoke(obj: Any?) {
        (obj as e2_2).onMediaItemTransition(target as i1_2, kind)
    }

    override fun onActivityResult(scanIntentResult: ScanIntentResult) {
        val activity: ScanWifiActivity = target as ScanWifiActivity

        // Null contents mean no code was read, so the activity is closed after the toast.
        if (scanIntentResult.contents == null) {
            Toast.makeText(activity, "No Wifi Scanned Result", Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            activity.binding.actionButton.setVisibility(Button.VISIBLE)
            activity.binding.statusText.setVisibility(TextView.GONE)
            // substring(7) skips the 7-character "WIFI:S:" prefix and substring(2) skips the "P:"
            // of the third field, so fields must come as S, T, P; fewer than three fields throws. An
            // open network's blank third field gives an empty password.
            val result = scanIntentResult.contents.split(";")
            // Contents whose first field lacks WIFI leave the stored name and password untouched
            // and only show a hint.
            if (result[0].contains("WIFI")) {
                activity.networkName = result[0].substring(7)
                activity.networkPassword = result[2].drop(2)
                activity.binding.subtitleText.setText(activity.networkName)
                activity.binding.statusText.setText(activity.networkPassword)

            } else {
                Toast.makeText(activity, "Please Scan Wifi QR-Code", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onImpression(view: View) {
        when (kind) {
            // Kind 20 goes to the c1_2 helper; every other kind goes to e3_2.
            20 -> c1_2.c(target as c1_2, view)
            else -> e3_2.a(target as e3_2, view)
        }
    }

    override fun onInitializationCompleted() {
        YandexAdapter.b(target as YandexAdapter)
    }

    override fun onSuccess(obj: Any?) {
        com.vungle.ads.internal.platform.b_2.b(
            target as com.vungle.ads.internal.platform.b_2,
            obj as AppSetIdInfo
        )
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as com.google.android.material.textfield.i
        // With no edit text attached, nothing happens.
        val editText: TextView? = delegate.h
        if (editText != null && editText.getInputType() == InputType.TYPE_NULL) {
            // Only for a field with no input type: the view is hidden from accessibility while
            // touch exploration is on, and made important again after.
            ViewCompat.setImportantForAccessibility(delegate.d, if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Here kind holds the side sheet state to move to, and the command always reports itself
     * handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as SideSheetBehavior<*>).setState(kind)
        return true
    }

    override fun a(first: Long, second: Long, third: Long) =
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, first, second, third)

    fun updateDisplayRefreshRate(display: Display?) {
        val helper: r_2 = target as r_2
        if (display != null) {
            // k is the frame period in nanoseconds and l is 80 percent of it, e.g. a 60 Hz display
            // gives k = 16_666_666 and l = 13_333_332 after integer division.
            helper.k = (1E9 / display.getRefreshRate()).toLong()
            helper.l = helper.k * 80 / 100
        } else {
            o2.r_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /**
     * The JSON text from k0_2.b.n is logged at debug level and then returned as UTF-8 bytes.
     */
    override fun apply(value: Any?): Any {
        val event: j0_2 = value as j0_2
        val json: String = k0_2.b.n(event)
        Log.d("EventGDTLogger", "Session Event: $json")
        return json.toByteArray(Charsets.UTF_8)
    }

    fun updateProgress(contentLength: Long, bytesDownloaded: Long) {
        val listener: q_2? = (target as t_2).e
        if (listener != null) {
            var percent: Float
            // A length of -1 or 0 gives no percentage, so -1 is stored; otherwise, for example,
            // 512 of 2048 bytes gives 25.0.
            if (contentLength != -1L && contentLength != 0L) {
                percent = bytesDownloaded * 100.0f / contentLength
            } else {
                percent = -1.0f
            }
            val download: j = listener as j
            download.d.a = bytesDownloaded
            download.d.b = percent
            // A message is posted only when the length changes, so repeated calls with the same
            // length post once; k is updated even when no handler is set.
            if (contentLength != download.k) {
                download.k = contentLength
                val handler: Handler? = download.h
                // The long length is split into its high and low 32 bits as arg1 and arg2, e.g.
                // 5_000_000_000 gives arg1 1 and arg2 705_032_704.
                handler?.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), download)?.sendToTarget()
            }
        }
    }
}
