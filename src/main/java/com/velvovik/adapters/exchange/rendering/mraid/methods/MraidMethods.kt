/*
 * Bundles several unrelated helpers into one type whose behaviour is fixed by the integer kind
 * given at construction. The two untyped slots, primary and secondary, hold that behaviour's
 * state, and each method casts them to the types it expects, so a method only works on an instance
 * built with the matching constructor. Paths covered include adapter lookup by network name with
 * negative caching, script-download callbacks that update preferences, files or an encrypted
 * store, and a transport backend registry read once from manifest metadata. Media and DRM events
 * are remapped to a window index and forwarded to a handler, and MPEG transport-stream program
 * tables and program-stream clock references are parsed. Window-inset handling for a sheet
 * behaviour and reflective Firebase event logging complete the set.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import ads.AdExtension
import ads.AdFormat

import app.AppContext

import audio.AudioEventTask

import com.applovin.impl.jt
import com.applovin.impl.lt
import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.rendering.bidding.display.DisplayContext
import com.velvovik.adapters.exchange.rendering.loading.FileDownloadListener
import com.velvovik.adapters.exchange.rendering.mraid.methods.network.RedirectUrlListener
import com.velvovik.adapters.exchange.rendering.sdk.JsLibraryManager
import com.velvovik.adapters.exchange.rendering.sdk.JsScriptsDownloader
import com.velvovik.adapters.exchange.rendering.utils.helpers.Utils
import com.velvovik.adapters.exchange.rendering.utils.url.UrlHandler
import com.velvovik.internal.AppConfig
import com.velvovik.internal.consent.InsetsListener
import com.velvovik.internal.consent.RelativePadding
import com.velvovik.internal.mediation.NetworkSettings
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.Services
import com.velvovik.mediation.MediationAdapter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.FirebaseAnalytics

import crypto.CryptoHelper

import decoder.DecoderCounters

import drm.DrmSessionEventListener

import extractor.BitReader
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.TimestampSearchResult
import extractor.TimestampSeeker
import extractor.TrackOutput

import helpers.CommonUtils

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale

import javax.crypto.NoSuchPaddingException

import logging.DebugLogger

import odt.ErrorCode
import odt.ErrorReporter
import odt.ErrorType

import options.AdOptions

import org.json.JSONArray
import org.json.JSONException

import parsing.ByteReader

import player.AudioListener
import player.DrmEventTask
import player.Format
import player.FormatBuilder
import player.LoadEventTask
import player.MediaSourceHolder
import player.MediaSourceList

import source.LoadEventInfo
import source.MediaLoadData
import source.MediaPeriodId
import source.MediaSourceEventListener

import ts.PmtReader
import ts.PsDurationReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsExtractor

import util.ParsableByteArray
import util.SystemHandlerWrapper
import util.TimestampAdjuster
import util.Util

/**
 * Most interface overrides make sense for only one kind; called on an instance of another kind
 * they fail at the first slot cast with ClassCastException or NullPointerException.
 */
class MraidMethods : RedirectUrlListener, FileDownloadListener, OnApplyWindowInsetsListener, AdExtension,
    MediaSourceEventListener, DrmSessionEventListener, TimestampSeeker, SectionPayloadReader {

    // Selects which behaviour this instance serves; the two slots below hold its state.
    @JvmField
    var kind: Int = 0

    /**
     * First state slot, typed by kind: the adapter cache map for kind 7, a BitReader for kind 26,
     * a TimestampAdjuster for kind 24, a Handler for kind 20, a context or shared preferences for
     * the context-based kinds.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second state slot; for instance a DataOutputStream writing into primary's stream for kind
     * 27, or the backend-name map that getBackendFactory fills on first use.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Allocates default slot contents per kind. Kinds 10 to 14 leave both slots null, and any kind
     * not listed gets a HashSet in primary and UrlHandler.EMPTY_LISTENER in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> primary = HashMap<Any?, Any?>()
            16 -> secondary = HashMap<Any?, Any?>()
            27 -> {
                // Bytes written through the DataOutputStream in secondary land in this stream in
                // primary; 512 is only the starting capacity, since the stream grows as needed.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            29 -> {
                primary = HashMap<Any?, Any?>()
                secondary = ArrayList<Any?>()
            }
            10, 11, 12, 13, 14 -> Unit
            else -> {
                primary = HashSet<Any?>()
                secondary = UrlHandler.EMPTY_LISTENER
            }
        }
    }

    /**
     * Only records the kind; both slots stay null until assigned, as logFirebaseEvent does on its
     * first call while primary is null.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
    }

    /**
     * Argument order is crossed: the second parameter goes into secondary and the third into
     * primary, the reverse of the constructor taking the kind last.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?) {
        this.kind = kind
        secondary = secondValue
        primary = firstValue
    }

    /**
     * Kind 9 stores a private preferences file plus a CryptoHelper for the encrypted branch of
     * onFileDownloaded. Kind 15 keeps the context with secondary null, which getBackendFactory
     * reads as "metadata not loaded yet". Any other kind gets the default preferences and the
     * files directory, used by the preference branches of both download callbacks.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                primary = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
                secondary = CryptoHelper(3)
            }
            15 -> {
                secondary = null
                primary = context
            }
            else -> {
                primary = PreferenceManager.getDefaultSharedPreferences(context)
                secondary = context.filesDir
            }
        }
    }

    constructor(firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        primary = firstValue
        secondary = secondValue
    }

    /**
     * Kind 6 backs getManagerId and getDisplayContext with the given id and a new DisplayContext.
     */
    constructor(managerID: String) {
        kind = 6
        primary = managerID
        secondary = DisplayContext(7, 0)
    }

    /**
     * Kind 25 allocates one TrackOutput slot per closed-caption format; createTracks fills the
     * slot at the same index as its format.
     */
    constructor(closedCaptionFormats: List<*>) {
        kind = 25
        primary = closedCaptionFormats
        secondary = arrayOfNulls<TrackOutput>(closedCaptionFormats.size)
    }

    /**
     * The integer is ignored; this just delegates to the single-argument constructor.
     */
    constructor(timestampAdjuster: TimestampAdjuster, unused: Int) : this(timestampAdjuster)

    /**
     * Kind 24: the adjuster converts clock values in searchForTimestamp, and the buffer is reused
     * for every search and reset by onSeekFinished.
     */
    constructor(timestampAdjuster: TimestampAdjuster) {
        kind = 24
        primary = timestampAdjuster
        secondary = ParsableByteArray()
    }

    /**
     * Kind 20: postToHandler posts onto this handler, and the listener is kept in secondary beside
     * it.
     */
    constructor(handler: Handler, listener: AudioListener) {
        kind = 20
        primary = handler
        secondary = listener
    }

    /**
     * Kind 26: a 4-byte scratch reader reused for every program entry that consume decodes.
     */
    constructor(extractor: TsExtractor) {
        kind = 26
        secondary = extractor
        primary = BitReader(ByteArray(4), 2, null)
    }

    /**
     * Kind 21: the set that onProvisionError snapshots and clears.
     */
    constructor() {
        kind = 21
        primary = HashSet<Any?>()
    }

    /**
     * Checks run in a fixed order: an empty name is false; "DSPExchange" is always true without
     * any lookup; a loaded adapter in the cache is true; a cached null means an earlier load
     * failed, so false. Otherwise the class is only probed, not loaded or cached, e.g. "myNet"
     * looks for the package prefix plus ".adapters.MyNetAdapter".
     */
    fun isAdapterAvailable(net: String): Boolean {
        if (net.isEmpty()) return false

        if ("DSPExchange" == net) {
            return true
        }

        // Requires primary to be a HashMap, as the kind 7 constructor provides.
        if ((primary as HashMap<*, *>)[net] != null) return true

        // Adapter previously not found
        if ((primary as HashMap<*, *>).containsKey(net)) return false

        // Try find adapter in collected libraries
        return CommonUtils.findClass("com.velvovik" + toAdapterClassName(net)) != null
    }

    /**
     * Never triggers a load; null covers both "never tried" and "tried and failed".
     */
    fun getCachedAdapter(net: String): MediationAdapter? {
        return (primary as HashMap<*, *>)[net] as MediationAdapter?
    }

    /**
     * Each network name is tried at most once per instance: the first call either caches the
     * adapter or caches null after any failure, and later calls return that cached outcome without
     * retrying.
     */
    fun getOrLoadAdapter(net: String): MediationAdapter? {
        @Suppress("UNCHECKED_CAST")
        val adapters = primary as HashMap<String, MediationAdapter?>

        // Return existing (stored & loaded)
        val existAdapter = adapters[net]
        if (existAdapter != null) return existAdapter

        // Adapter previously not found
        if (adapters.containsKey(net)) return null

        // New adapter for save
        var adapter: MediationAdapter? = null

        // Try create adapter from detected libraries
        try {
            // Every Throwable is caught here, including a StringIndexOutOfBoundsException from
            // toAdapterClassName on an empty name, so this method never throws for a bad name.
            adapter = loadAdapter(net)
        } catch (e: NoClassDefFoundError) {
            Log.println(Log.WARN, "CAS.AI", "Create [$net] SDK not found: " + e.localizedMessage)
        } catch (e: ClassNotFoundException) {
            Log.println(Log.WARN, "CAS.AI", "Create [$net] adapter not found: " + e.localizedMessage)
        } catch (t: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Create [$net] failed: $t")
        }

        // Stores null on failure too, which is what lets the containsKey check above answer
        // without retrying.
        adapters[net] = adapter

        return adapter
    }

    /**
     * Expects the kind 29 layout: a map in primary and a list in secondary. The map entry is
     * written, then one occurrence of the key is removed from the list.
     */
    fun putCacheEntry(value: Any, key: String) {
        @Suppress("UNCHECKED_CAST")
        val entries = primary as MutableMap<Any?, Any?>
        entries[key] = value
        @Suppress("UNCHECKED_CAST")
        (secondary as MutableList<Any?>).remove(key)
    }

    /**
     * After this, any method that casts a slot to a non-null type throws.
     */
    fun reset() {
        primary = null
        secondary = null
    }

    /**
     * Formats other than CEA-608 or CEA-708 are rejected by checkArgument. A format without its
     * own id takes the generated one.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        @Suppress("UNCHECKED_CAST")
        val outputs = secondary as Array<TrackOutput?>
        // One track is created per format, in list order, and the loop stops at the first format
        // that fails the check below, leaving later slots null.
        for (i in 0 until outputs.size) {
            idGenerator.a()
            idGenerator.b()
            val trackOutput = output.track(idGenerator.d, 3)
            val format = (primary as List<*>)[i] as Format
            val mimeType = format.n
            // Throws IllegalArgumentException with this message for any other mime type.
            Preconditions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption mime type provided: $mimeType"
            )
            var formatId = format.b
            if (formatId == null) {
                idGenerator.b()
                formatId = idGenerator.e
            }
            // The new format copies only the id, the mime type and four other fields of the source
            // format.
            val builder = FormatBuilder()
            builder.a = formatId
            builder.k = mimeType
            builder.d = format.f
            builder.c = format.d
            builder.C = format.F
            builder.m = format.p
            trackOutput.format(Format(builder))
            outputs[i] = trackOutput
        }
    }

    /**
     * As an AdExtension this instance does nothing: attach and detach are empty, isActive is
     * false, and supports rejects every format.
     */
    override fun attach(activity: Activity, config: AdOptions) {
    }

    override fun detach() {
    }

    override fun isActive() = false

    override fun supports(type: AdFormat): Boolean {
        return false
    }

    /**
     * Failure is only logged; no callback is told.
     */
    override fun onFailed() {
        LogUtil.log(3, "g", "Expand failed")
    }

    /**
     * Video content goes straight to the expand's JS interface. Any other content needs primary to
     * hold the callback and is posted to the main looper together with the expand, url and
     * context; a null context only logs and drops the request.
     */
    override fun onSuccess(url: String, contentType: String) {
        if (Utils.isVideoContent(contentType)) {
            (secondary as MraidExpand).jsInterface.playVideo(url)
        } else {
            val expand = secondary as MraidExpand
            val callback = primary as androidx.privacysandbox.ads.adservices.java.internal.a_2
            val context = expand.context
            if (context == null) {
                LogUtil.error("g", "Context is null")
            } else {
                Handler(Looper.getMainLooper()).post(
                    lt(expand, url, context, callback, 9)
                )
            }
        }
    }

    /**
     * Kind 1 holds the script path in primary: it logs, forwards that path to the other instance's
     * onFileDownloaded, then removes the path from JsScriptsDownloader.inProgress. Every other
     * kind marks the given name true in the preferences held in primary.
     */
    override fun onFileDownloadError(value: String) {
        when (kind) {
            1 -> {
                val path = primary as String
                LogUtil.error("JsScriptsDownloader", "Can't download script $path($value)")
                (secondary as MraidMethods).onFileDownloaded(path)
                JsScriptsDownloader.inProgress.remove(path)
            }
            else -> (primary as SharedPreferences).edit()
                .putBoolean(value, true).apply()
        }
    }

    /**
     * Kind 1 logs, forwards the path to the other instance's onFileDownloadError, refreshes
     * JsLibraryManager only when an application context exists, and drops the path from
     * inProgress. Kind 2 removes the preference key and deletes the file of that name under the
     * stored directory. Any other kind takes the encrypted branch.
     */
    override fun onFileDownloaded(value: String) {
        when (kind) {
            1 -> {
                val path = primary as String
                LogUtil.log(4, "JsScriptsDownloader", "JS scripts saved: $path")
                (secondary as MraidMethods).onFileDownloadError(path)
                val ctx = AppContext.getApplicationContext()
                if (ctx != null) {
                    JsLibraryManager.getInstance(ctx).refresh()
                }
                JsScriptsDownloader.inProgress.remove(path)
            }
            2 -> {
                (primary as SharedPreferences).edit().remove(value).apply()
                val file = File(secondary as File, value)
                // Any exception from delete is swallowed; the message is logged only when delete
                // returns true.
                runCatching {
                    if (file.delete()) {
                        LogUtil.log(4, "JsScriptsStorage", "Not fully downloaded file removed.")
                    }
                }
            }
            else -> {
                // Below API 23 nothing is stored. Otherwise the two parts of the encryption result
                // are saved as one JSON array string under "odt"; for parts "A" and "B" the stored
                // text is ["A","B"]. Every listed exception, and any other Exception, is reported
                // with the same type and code.
                val errorType = ErrorType.ENCRYPTION_EXCEPTION
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DebugLogger.log("Won't cache - low Android version")
                } else {
                    try {
                        val ivKey = (secondary as CryptoHelper).encrypt(value)
                        val ivKeyJson = JSONArray()
                        ivKeyJson.put(ivKey.first).put(ivKey.second)
                        (primary as SharedPreferences).edit().putString("odt", ivKeyJson.toString()).apply()
                    } catch (error: IOException) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    } catch (error: InvalidAlgorithmParameterException) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    } catch (error: NoSuchAlgorithmException) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    } catch (error: NoSuchPaddingException) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    } catch (error: InvalidKeyException) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    } catch (error: Exception) {
                        ErrorReporter.report(
                            errorType, CommonUtils.toError(error, ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when primary holds no handler; otherwise posts an AudioEventTask carrying this
     * instance and the counters.
     */
    fun postToHandler(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(this, counters, 0))
        }
    }

    /**
     * On the first call, while secondary is null, reads the meta-data (flag 128 is GET_META_DATA)
     * of the TransportBackendDiscovery service and caches a map from backend name to class name.
     * The map is cached even when empty, so the lookup runs once per instance. Key "backend:x.F"
     * with value "cct, b" yields {"cct" to "x.F", "b" to "x.F"}.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        // Backend names are read once from the manifest metadata of the discovery service
        if (secondary as Map<*, *>? == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trimming drops every char up to and including space, and empty parts
                            // such as the middle of "a,,b" are skipped.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // substring(8) strips the "backend:" prefix; when two keys list
                                // the same name, whichever key is iterated last wins.
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }

        // An unknown name returns null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            // A class that is not a CctBackendFactory makes asSubclass throw ClassCastException,
            // which none of the catches below handle.
            val factory = Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
            return factory.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
        }

        return null
    }

    /**
     * Every media and DRM event override from here on follows one pattern: resolveWindowPair
     * remaps the ids, a null result drops the event, and otherwise a task is posted through the
     * MediaSourceList's handler. Here, in r and in n the same task type is posted with trailing
     * numbers 2, 0 and 1.
     */
    override fun q(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    override fun r(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0))
        }
    }

    override fun n(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * Unlike the other load events, this one passes the IOException and wasCanceled on into the
     * posted task.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(jt(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 1))
        }
    }

    /**
     * Carries only the media load data, with no load event info.
     */
    override fun t(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(com.applovin.impl.adview.r_2(this, pair, mediaLoadData, 7))
        }
    }

    /**
     * c, d, m and v carry no payload and post DrmEventTask with trailing numbers 3, 1, 0 and 2.
     */
    override fun c(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(DrmEventTask(this, pair, 3))
        }
    }

    override fun d(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(DrmEventTask(this, pair, 1))
        }
    }

    override fun m(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(DrmEventTask(this, pair, 0))
        }
    }

    override fun v(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(DrmEventTask(this, pair, 2))
        }
    }

    /**
     * Passes the acquired-session state on unchanged.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        val pair = resolveWindowPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).i
            (handler as SystemHandlerWrapper).c(androidx.activity.f_2(this, pair, state, 4))
        }
    }

    /**
     * The first call resolves FirebaseAnalytics.getInstance and logEvent by reflection and caches
     * the instance in primary and the Method in secondary; later calls reuse both. If getInstance
     * returns null, the !! throws before anything is cached, so the next call tries again.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun logFirebaseEvent(content: Bundle, eventName: String) {
        if (primary == null) {
            val firebaseClass = FirebaseAnalytics::class.java
            val getInstance = firebaseClass.getMethod("getInstance", Context::class.java)

            val context = (Services.contextService as ContextService).getContext()
            primary = getInstance.invoke(null, context)!!

            secondary = firebaseClass
                .getMethod("logEvent", String::class.java, Bundle::class.java)
        }

        val firebaseLogger = primary
        if (firebaseLogger != null) {
            val logEvent = secondary as Method?
            logEvent?.invoke(firebaseLogger, eventName, content)
        }
    }

    /**
     * Copies the sessions into an immutable list before clearing the set, so the loop works on a
     * stable snapshot even if the callbacks change the set. Each session receives the error with
     * code 1 when MediaDrm threw it and 3 otherwise.
     */
    fun onProvisionError(error: Exception, thrownByMediaDrm: Boolean) {
        secondary = null
        val sessions = ImmutableList.copyOf(primary as Set<Any>)
        (primary as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.e(if (thrownByMediaDrm) 1 else 3, error)
        }
    }

    /**
     * A null period id always resolves, to (windowIndex + holder.d, null). A non-null id resolves
     * only when an entry in holder.c has the same d field; the copy then gets the period uid
     * Pair(holder.b, id.a). For example, windowIndex 2 with holder.d 5 gives index 7.
     */
    fun resolveWindowPair(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        var resolvedPeriodId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            val holder = primary as MediaSourceHolder
            for (index in 0 until holder.c.size) {
                if ((holder.c[index] as MediaPeriodId).d == mediaPeriodId.d) {
                    resolvedPeriodId = mediaPeriodId.copyWithPeriodUid(
                        Pair.create(holder.b, mediaPeriodId.a)
                    )
                    break
                }
            }
            // The period is not active in this holder, so the event is ignored
            if (resolvedPeriodId == null) return null
        }
        return Pair.create(windowIndex + (primary as MediaSourceHolder).d, resolvedPeriodId)
    }

    /**
     * Same pattern as the other event overrides, with the error carried into the task.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        resolveWindowPair(windowIndex, mediaPeriodId)?.let {
            val handler = (secondary as MediaSourceList).i

            (handler as SystemHandlerWrapper).c(com.applovin.impl.adview.r_2(this, it, error, 8))
        }
    }

    /**
     * Reads the top system-bar inset into the behaviour every time. With gesture handling on, it
     * also records the bottom gesture inset and, once a view is attached, recomputes
     * collapsedOffset. With parentHeight 2000, peek 300 and fitToContentsOffset 1800,
     * fitToContents gives max(1700, 1800) = 1800, and otherwise 1700. The insets are returned
     * unconsumed.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val listener = primary as InsetsListener
        val end = (secondary as RelativePadding).end
        val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        val gestureInsets = compat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val top = insets.top
        val behavior = listener.behavior
        behavior.insetTop = top
        ViewCompat.getLayoutDirection(view)
        val paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = listener.handleGestureInsets
        if (handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        if (handleGestureInsets && behavior.viewRef != null) {
            val peekHeight = behavior.calculatePeekHeight()
            if (behavior.fitToContents) {
                behavior.collapsedOffset = Math.max(behavior.parentHeight - peekHeight, behavior.fitToContentsOffset)
            } else {
                behavior.collapsedOffset = behavior.parentHeight - peekHeight
            }
            // The sheet view is re-laid out only when state is 4.
            if (behavior.state == 4) {
                val sheetView = behavior.viewRef?.get() as View?
                sheetView?.requestLayout()
            }
        }
        return compat
    }

    /**
     * Valid only for the kind 6 constructor; any other layout throws on the cast.
     */
    override fun getManagerId(): String = primary as String

    override fun getDisplayContext(): DisplayContext = secondary as DisplayContext

    /**
     * Does nothing; all state comes from the kind 26 constructor.
     */
    override fun init(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TrackIdGenerator
    ) {
    }

    override fun consume(sectionData: ParsableByteArray) {
        // Only program association sections with the section syntax indicator are parsed
        if (sectionData.u() != 0) {
            return
        }
        if ((sectionData.u() and 0x80) == 0) {
            return
        }
        sectionData.G(6)
        // The count is a() divided by 4 and rounded down, so 10 gives 2 entries. Each entry is a
        // 16-bit program number, 3 reserved bits and a 13-bit PID.
        val programCount = sectionData.a() / 4
        for (i in 0 until programCount) {
            val scratch = primary as BitReader
            sectionData.readBytes(scratch.data, 0, 4)
            scratch.setPosition(0)
            val programNumber = (primary as BitReader).readBits(16)
            (primary as BitReader).skipBits(3)
            // Program 0 entries point at no program map, so their 13 bits are skipped.
            if (programNumber == 0) {
                (primary as BitReader).skipBits(13)
            } else {
                val pid = (primary as BitReader).readBits(13)
                // A PID gets a PMT reader only once; repeat entries leave the existing reader and
                // the counter k unchanged.
                if ((secondary as TsExtractor).e.get(pid) == null) {
                    val extractor = secondary as TsExtractor
                    extractor.e.put(pid, SectionReader(PmtReader(extractor, pid)))
                    (secondary as TsExtractor).k++
                }
            }
        }
        (secondary as TsExtractor).e.remove(0)
    }

    /**
     * Resets the scratch buffer to Util.f, so bytes peeked before a seek are not scanned again.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ParsableByteArray
        val empty = Util.f
        buffer.reset(empty, empty.size)
    }

    @Throws(IOException::class)
    override fun searchForTimestamp(
        input: ExtractorInput,
        timeOfDataUs: Long
    ): TimestampSearchResult {
        // The input is only peeked, never read, so its position stays at startPosition; every
        // returned offset is measured from there.
        val startPosition = input.position

        val bytesToSearch = Math.min(SCR_SEARCH_LIMIT, input.length - startPosition).toInt()
        (secondary as ParsableByteArray).C(bytesToSearch)

        input.peekFully((secondary as ParsableByteArray).a, 0, bytesToSearch)

        val buffer = secondary as ParsableByteArray

        var endOfLastPackPosition = -1
        var lastScrTimeUs = TIME_UNSET
        var lastScrWithinLimitBufferPosition = -1
        // A start code needs 4 bytes; on a mismatch the scan moves on by one byte.
        while (buffer.a() >= 4) {
            if (ByteReader.peekInt(buffer.b, buffer.a) != PACK_START_CODE) {
                // This isn't a pack start code.
                buffer.G(1)
                continue
            }
            buffer.G(4) // pack_start_code (32b)
            val scrValue = PsDurationReader.readScrValueFromPack(buffer)

            // A pack whose clock value can't be read is still skipped, but it takes no part in the
            // comparisons.
            if (scrValue != TIME_UNSET) {
                val scrTimeUs = (primary as TimestampAdjuster).b(scrValue)
                // The outcome depends on the clock values seen. If the first one is already past
                // the target, the result is type -1 with that time; if a later one passes it, the
                // result is type 0 at the last pack within the limit. With target 5,000,000 us and
                // clocks 4,800,000 then 4,950,000, the second is within the 100 ms tolerance and
                // returns type 0 at its own position.
                if (scrTimeUs > timeOfDataUs) {
                    return if (lastScrTimeUs == TIME_UNSET) {
                        TimestampSearchResult(-1, scrTimeUs, startPosition)
                    } else {
                        TimestampSearchResult(0, TIME_UNSET, startPosition + lastScrWithinLimitBufferPosition)
                    }
                }
                if (SEEK_TOLERANCE_US + scrTimeUs > timeOfDataUs) {
                    // Seeking a distance of less than 100ms.
                    return TimestampSearchResult(0, TIME_UNSET, startPosition + buffer.b)
                }
                lastScrWithinLimitBufferPosition = buffer.b
                lastScrTimeUs = scrTimeUs
            }

            // Skip the rest of this pack: its header, an optional system header and the following PES packets.
            val limit = buffer.c
            run skipToEndOfPack@{
                if (buffer.a() < 10) {
                    buffer.F(limit)
                    return@skipToEndOfPack
                }
                buffer.G(9)
                val stuffingLength = buffer.u() and 7
                if (buffer.a() < stuffingLength) {
                    buffer.F(limit)
                    return@skipToEndOfPack
                }
                buffer.G(stuffingLength)
                if (buffer.a() < 4) {
                    buffer.F(limit)
                    return@skipToEndOfPack
                }
                if (ByteReader.peekInt(buffer.b, buffer.a) == SYSTEM_HEADER_START_CODE) {
                    buffer.G(4)
                    val systemHeaderLength = buffer.z()
                    if (buffer.a() < systemHeaderLength) {
                        buffer.F(limit)
                        return@skipToEndOfPack
                    }
                    buffer.G(systemHeaderLength)
                }
                // Stops at the next pack, at the program end code, or at any value whose top 24
                // bits are not 0x000001.
                while (buffer.a() >= 4) {
                    val nextStartCode = ByteReader.peekInt(buffer.b, buffer.a)
                    if (nextStartCode == PACK_START_CODE || nextStartCode == MPEG_PROGRAM_END_CODE ||
                        nextStartCode ushr 8 != 1
                    ) {
                        break
                    }
                    buffer.G(4)
                    if (buffer.a() < 2) {
                        buffer.F(limit)
                        break
                    }
                    val pesPacketLength = buffer.z()
                    // The jump is clamped to the limit: at position 100 with length 300 and limit
                    // 350, the buffer moves to 350.
                    buffer.F(Math.min(buffer.c, buffer.b + pesPacketLength))
                }
            }
            endOfLastPackPosition = buffer.b
        }

        // With no overshoot, the result is type -2 with the last clock value and the position
        // after the last pack; when no clock value was found at all, TimestampSearchResult.d is
        // returned.
        return if (lastScrTimeUs != TIME_UNSET) {
            TimestampSearchResult(-2, lastScrTimeUs, startPosition + endOfLastPackPosition)
        } else {
            TimestampSearchResult.d
        }
    }

    companion object {
        /**
         * Byte window per search, tolerance in microseconds (100 ms), the unset-time marker
         * (Long.MIN_VALUE + 1), and the MPEG program-stream pack, system-header and end codes.
         */
        private const val SCR_SEARCH_LIMIT = 20000L
        private const val SEEK_TOLERANCE_US = 100000L
        private const val TIME_UNSET = -9223372036854775807L
        private const val PACK_START_CODE = 0x1BA
        private const val SYSTEM_HEADER_START_CODE = 0x1BB
        private const val MPEG_PROGRAM_END_CODE = 0x1B9

        /**
         * Fills an empty appID from the app config for two network names, and only when that
         * config value is non-null; an appID that is already set is never overwritten. Any failure
         * in prepareSettings is swallowed, and it is logged only in debug mode.
         */
        @JvmStatic
        fun applyAdapterSettings(
            config: NetworkSettings,
            zenConfig: AppConfig,
            adapter: MediationAdapter
        ) {
            if (adapter.appID.isEmpty()) {
                when (config.network) {
                    "AdMob" -> {
                        zenConfig.adMobAppId?.let { adapter.appID = it }
                    }

                    "AppLovin" -> {
                        zenConfig.appLovinSdkKey?.let { adapter.appID = it }
                    }
                }
            }
            runCatching {
                adapter.prepareSettings(config)
            }.onFailure {
                val source = config.getLogTag()
                if (Services.isDebug) {
                    CommonUtils.log(3, source, "Apply settings failed: $it")
                }
            }
        }

        /**
         * Adds a default only when the key is missing, so explicit values survive; other networks
         * are left untouched.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun addDefaultSettings(config: NetworkSettings) {
            when (config.network) {
                "myTarget" -> config.getSettings().also {
                    if (!it.has("sspId")) it.put("sspId", 129)
                }

                "Vungle" -> config.getSettings().also {
                    if (!it.has("EndPointID")) it.put("EndPointID", "e4ac799")
                }
            }
        }

        /**
         * Upper-cases only the first char. "myNet" becomes ".adapters.MyNetAdapter". When
         * upper-casing yields several chars, 'ß' giving "SS", the rest are lowered to "Ss", except
         * for 'ŉ'. A single char equal to its root upper case becomes its title-case form instead.
         * An empty name throws at name[0].
         */
        @JvmStatic
        fun toAdapterClassName(name: String): String {
            var className = name
            val first = name[0]
            if (first.isLowerCase()) {
                var sn = first.toString()
                sn = sn.uppercase(Locale.ENGLISH)

                if (sn.length > 1) {
                    // Keep the first upper case char and lower the rest
                    if (first != 'ŉ') {
                        sn = sn[0] + sn.substring(startIndex = 1)
                            .lowercase(Locale.ROOT)
                    }
                } else {
                    if (sn == first.toString().uppercase(Locale.ROOT)) {
                        sn = first.titlecaseChar().toString()
                    }
                }
                className = sn + name.substring(1)
            }
            return ".adapters.${className}Adapter"
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Uses the public no-argument constructor; a class of another type fails the cast with
         * ClassCastException. Every failure propagates to the caller.
         */
        fun loadAdapter(net: String): MediationAdapter {
            val className = "com.velvovik" + toAdapterClassName(net)
            return Class.forName(className).getDeclaredConstructor()
                .newInstance() as MediationAdapter
        }
    }
}
