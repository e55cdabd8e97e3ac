/*
 * Runs one of many unrelated actions on the object c_3, chosen by the integer tag b fixed at
 * construction; run() casts c_3 to the type that branch expects, so a tag paired with an object of
 * another type throws ClassCastException. Most tags just forward to a static method or a single
 * call on that object. The longer branches do four kinds of work: they build native ad info from a
 * loaded ad, run a visibility and impression check that reposts itself every 200 ms, decide
 * whether to show an interstitial when the app resumes, and look up the device's public IP
 * address. No state is kept in this object between runs; all state lives in the target objects and
 * in static fields of other classes.
 */
package androidx.constraintlayout.helper.widget

import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.b_2
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.impl.c
import com.chartboost.sdk.impl.gd_2
import com.chartboost.sdk.impl.o9_2
import com.renvera.wifipassword.scan.R
import com.velvovik.adapters.bigo.e_2
import com.velvovik.adapters.bigo.f_2
import com.velvovik.adapters.exchange.rendering.models.g
import com.velvovik.adapters.exchange.rendering.models.h
import com.velvovik.adapters.exchange.rendering.models.j
import com.velvovik.adapters.exchange.rendering.utils.helpers.d_2
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.internal.services.n_2

import java.lang.ref.WeakReference
import java.net.URL
import java.util.Collections
import java.util.regex.Pattern

import sg.bigo.ads.api.NativeAd

import wa.x5_2

import wb.f0

import x0.s2_2

class a_2 constructor(@JvmField val c_3: Any, @JvmField val b: Int) : Runnable {

    /**
     * Each call performs exactly one branch. Any tag outside 0 to 28 falls to the final else
     * branch, which casts c_3 to c1.f_2.
     */
    override fun run() {
        // Tags 0 to 9 pass the target to a static method of its own class. Tag 4 differs: it
        // passes an AppLovinCommunicatorMessage to MessagingServiceImpl.
        when (b) {
            0 -> Carousel.a(c_3 as Carousel)
            1 -> ProcessLifecycleOwner.a(c_3 as ProcessLifecycleOwner)
            2 -> AppLovinFullscreenActivity.a(c_3 as AppLovinFullscreenActivity)
            3 -> b_2.b(c_3 as b_2)
            4 -> MessagingServiceImpl.b(c_3 as AppLovinCommunicatorMessage)
            5 -> MaxNativeAdView.c(c_3 as MaxNativeAdView)
            6 -> MaxAdPlacer.b(c_3 as MaxAdPlacer)
            7 -> c.a(c_3 as c)
            8 -> gd_2.a(c_3 as gd_2)
            9 -> o9_2.a(c_3 as o9_2)
            10 -> {
                // Tag 10 returns silently if ad.t is null or is not a NativeAd, leaving ad.u and
                // ad.v as they were.
                val ad = c_3 as e_2
                val ref = ad.t ?: return
                val nativeAd = ref as? NativeAd ?: return
                val adInfo = f_2()
                adInfo.q = nativeAd
                adInfo.a = nativeAd.title
                adInfo.b = nativeAd.description
                adInfo.c = nativeAd.callToAction
                // Falls back from warning to advertiser, then to null: warning "" with advertiser
                // "X" gives "X", and both empty give null.
                adInfo.i = nativeAd.warning.ifEmpty { nativeAd.advertiser.ifEmpty { null } }
                adInfo.l_3 = nativeAd.creativeType == NativeAd.CreativeType.VIDEO
                if (nativeAd.hasIcon()) {
                    // A fully transparent ColorDrawable marks that an icon exists; it is set only
                    // when hasIcon() is true, otherwise d keeps its default.
                    adInfo.d = ColorDrawable(0)
                }
                adInfo.p = 0
                // adInfo is stored in ad.v only when d(ad, ad.size) returns non-null, so a failed
                // build does not replace earlier info.
                ad.u = adInfo.d(ad, ad.size)
                if (ad.u != null) {
                    ad.v = adInfo
                }
            }
            11 -> {
                // Tag 11 is a timeout. If state g already holds 3 nothing happens; otherwise g
                // becomes 4 before the listener d receives the error, so the state changes before
                // the listener runs.
                val adaptee = c_3 as com.velvovik.adapters.exchange.rendering.loading.b_2
                if (adaptee.g == 3) {
                    return
                }
                adaptee.g = 4
                // Creative factory is not ready in time
                val listener = adaptee.d

                listener.b(
                    com.velvovik.adapters.exchange.api.exceptions.a_2(
                        "SDK internal error",
                        "Creative factory Timeout"
                    )
                )
            }
            12 -> {
                // Tag 12 measures one group. The tracked view is held weakly in group.c; if it has
                // been collected, group.b() is called and no further check is posted.
                val group = c_3 as g
                val holderViewNeedTracking = group.c.get() as View?
                if (holderViewNeedTracking == null) {
                    group.b()
                    return
                }
                val pings = group.d as ArrayList<d_2>
                // Are we finished?
                var complete = true
                for (ping in pings) {
                    if (!ping.b.c_3) {
                        complete = false
                        break
                    }
                }
                val keepTracking = group.h
                if (complete && !keepTracking) return
                for (ping in pings) {
                    // Clearing i records that no follow-up check is pending, so the scheduling
                    // step at the end posts exactly one and sets i back to true.
                    group.i = false
                    val calculator = ping.c
                    calculator.a = WeakReference(holderViewNeedTracking)
                    // Exposure starts at 0 with an empty Rect and no obstruction list. It is
                    // replaced only if the view is shown, focused and not transparent, and both
                    // visitParent and collapsed end up true.
                    var result = com.velvovik.adapters.exchange.rendering.utils.exposure.a_2()
                    result.a = 0.0f
                    result.b = Rect()
                    result.c = null
                    // calculator.b starts as the view's drawing rect in its own coordinates.
                    // visibleRect is copied only after calculator.d has run, so it reflects
                    // whatever d left in calculator.b.
                    holderViewNeedTracking.getDrawingRect(calculator.b)
                    val obstructions = calculator.c
                    obstructions.clear()
                    var collapsed = false
                    if (holderViewNeedTracking.isShown && holderViewNeedTracking.hasWindowFocus() &&
                        holderViewNeedTracking.alpha != 0.0f
                    ) {
                        val visitParent = calculator.d(holderViewNeedTracking.parent as ViewGroup?, holderViewNeedTracking)
                        val visibleRect = Rect(calculator.b)
                        if (!visibleRect.isEmpty) {
                            // Cut every obstruction out of the visible area
                            var list = ArrayList<Rect>()
                            // For each obstruction, c.b reads the pieces in list and writes into
                            // next. list is then cleared and the two lists swapped, so each
                            // obstruction works on what the previous one left.
                            var next = ArrayList<Rect>()
                            list.add(calculator.b)
                            var emptied = false
                            for (obstruction in obstructions) {
                                com.velvovik.adapters.exchange.rendering.utils.exposure.c.b(
                                    obstruction as Rect,
                                    list,
                                    next,
                                    0
                                )
                                list.clear()
                                // When an obstruction leaves no pieces, calculator.b becomes an
                                // empty Rect and the loop stops. collapsed stays false, so the
                                // exposure value below is never computed and stays 0.
                                if (next.isEmpty()) {
                                    calculator.b = Rect()
                                    emptied = true
                                    break
                                }
                                val swap = next
                                next = list
                                list = swap
                            }
                            if (!emptied) {
                                // union starts as the first piece itself, not a copy, so
                                // union.union() also changes that piece. Pieces (0,0,50,100) and
                                // (50,0,100,40) give (0,0,100,100). With no obstructions, union is
                                // calculator.b and equals visibleRect, so no clipping happens.
                                var union = Rect()
                                for (i in 0 until list.size) {
                                    val part = list[i]
                                    if (i == 0) {
                                        union = part
                                    } else {
                                        union.union(part)
                                    }
                                }
                                if (visibleRect != union) {
                                    // Clip obstructions to the new visible bounds and drop those outside
                                    calculator.b = union
                                    // Compacts the list in place. Obstructions outside union are
                                    // counted in removed, partly covered ones are replaced by
                                    // their clipped copy, and fully contained ones shift down by
                                    // removed. With three rects where the second lies outside,
                                    // index 2 moves to index 1, then subList(2, 3) is cleared.
                                    val size = obstructions.size
                                    var removed = 0
                                    for (i in 0 until size) {
                                        val obstruction = obstructions[i] as Rect
                                        val clipped = Rect(union)
                                        if (clipped.intersect(obstruction)) {
                                            if (!union.contains(obstruction)) {
                                                obstructions[i - removed] = clipped
                                            } else if (removed > 0) {
                                                obstructions[i - removed] = obstruction
                                            }
                                        } else {
                                            removed++
                                        }
                                    }
                                    if (removed > 0) {
                                        val start = size - removed
                                        obstructions.subList(start, removed + start).clear()
                                    }
                                }
                                // collapsed becomes true whenever some area is left, even when
                                // union equals the original visible rect.
                                collapsed = true
                            }
                        }
                        com.velvovik.adapters.exchange.e_2.a(
                            2,
                            "b",
                            "exposure: visitParent $visitParent collapseBox $collapsed"
                        )
                        if (visitParent && collapsed) {
                            val exposedRects: List<Rect>
                            if (obstructions.isEmpty()) {
                                exposedRects = ArrayList()
                            } else {
                                // Merge overlapping obstructions so their area is not counted twice
                                var remaining = ArrayList<Rect>(obstructions)
                                var rest = ArrayList<Rect>()
                                val merged = ArrayList<Rect>()
                                val comparator =
                                    com.velvovik.adapters.exchange.rendering.utils.exposure.b_2(0)
                                // Each round sorts the remaining rects with comparator b_2(0) and
                                // moves the first into merged. c.b(first, remaining, rest, 1)
                                // writes into rest, which becomes the next remaining, while a
                                // fresh empty list takes rest's place.
                                while (remaining.size > 0) {
                                    Collections.sort(remaining, comparator)
                                    val first = remaining[0]
                                    merged.add(first)
                                    com.velvovik.adapters.exchange.rendering.utils.exposure.c.b(
                                        first,
                                        remaining,
                                        rest,
                                        1
                                    )
                                    val cleared = ArrayList<Rect>(remaining)
                                    cleared.clear()
                                    remaining = rest
                                    rest = cleared
                                }
                                exposedRects = merged
                            }
                            // Exposure = (visible area - merged obstruction area) / view area. For
                            // a 100x100 view with 100x50 visible and one 20x10 obstruction this is
                            // (5000 - 200) / 10000 = 0.48. A zero-sized view makes the float
                            // division yield NaN or infinity instead of throwing.
                            val viewArea = (holderViewNeedTracking.width * holderViewNeedTracking.height).toFloat()
                            val visibleArea = (calculator.b.width() * calculator.b.height()).toFloat()
                            var obstructedArea = 0.0f
                            for (rect in exposedRects) {
                                obstructedArea += (rect.width() * rect.height()).toFloat()
                            }
                            val visibleBounds = calculator.b
                            result = com.velvovik.adapters.exchange.rendering.utils.exposure.a_2()
                            result.a = (visibleArea - obstructedArea) / viewArea
                            result.b = visibleBounds
                            result.c = exposedRects
                        }
                    }
                    // The same string is logged under the ping's tag and later compared against
                    // the value last sent to the MRAID script.
                    val status = result.toString()
                    com.velvovik.adapters.exchange.e_2.a(2, ping.a, status)

                    // State
                    val state = ping.b
                    val minVisibility = state.b
                    val isVisible: Boolean
                    // When both m.c.a checks are false, minVisibility is a percentage: 0.48 gives
                    // 48, which fails a minimum of 50. Otherwise the view must be shown, focused,
                    // have a parent and grandparent and a positive size, and the product of its
                    // global rect's width and height after f0.u0, truncated to Long, must reach
                    // minVisibility.
                    if (!m.c.a(1, 1) && !m.c.a(1, 6)) {
                        isVisible = result.a * 100.0f >= minVisibility
                    } else if (!holderViewNeedTracking.isShown || !holderViewNeedTracking.hasWindowFocus()) {
                        isVisible = false
                    } else {
                        val globalRect = ping.d
                        if (!holderViewNeedTracking.getGlobalVisibleRect(globalRect)) {
                            isVisible = false
                        } else {
                            val parent = holderViewNeedTracking.parent
                            if (parent == null || parent.parent == null || holderViewNeedTracking.width <= 0 ||
                                holderViewNeedTracking.height <= 0
                            ) {
                                isVisible = false
                            } else {
                                val widthDp = f0.u0(holderViewNeedTracking.context, globalRect.width().toFloat())
                                val heightDp = f0.u0(holderViewNeedTracking.context, globalRect.height().toFloat())
                                isVisible = (heightDp * widthDp).toLong() >= minVisibility
                            }
                        }
                    }
                    val isImpressed: Boolean
                    if (isVisible) {
                        // state.d stores the uptime when the view was first seen visible;
                        // Long.MIN_VALUE means never. It is not reset when visibility is lost.
                        // With state.a = 1000 and d = 5000, the check at 6000 passes. isImpressed
                        // is true only on the pass that flips c_3, so each ping reports at most
                        // one impression.
                        if (state.d == Long.MIN_VALUE) {
                            state.d = SystemClock.uptimeMillis()
                        }
                        if (state.d != Long.MIN_VALUE && SystemClock.uptimeMillis() - state.d >= state.a) {
                            isImpressed = !state.c_3
                            state.c_3 = true
                        } else {
                            isImpressed = false
                        }
                    } else {
                        isImpressed = false
                    }

                    // Commands
                    val queueTask = group.g
                    // The callback's own tag picks the handling: 5 drives an ad view's playback
                    // and visibility, 7 a web view renderer, and anything else a video renderer.
                    if (queueTask != null) {
                        val callback = queueTask as a4.a_2
                        val owner = callback.c_3
                        when (callback.b) {
                            5 -> {
                                val adView = owner as com.velvovik.adapters.exchange.api.rendering.g
                                val playState = adView.k
                                // When the view is visible and k is 2, k becomes 3 and b.h() is
                                // called. In every other case the visibility is passed to d.
                                if (isVisible && playState == 2) {
                                    if (playState != 2) {
                                        com.velvovik.adapters.exchange.e_2.a(
                                            3,
                                            "e",
                                            "play() can't play " + com.applovin.adview.a_2.D(playState)
                                        )
                                    } else {
                                        adView.k = 3
                                        adView.b.h()
                                    }
                                    com.velvovik.adapters.exchange.e_2.a(
                                        3,
                                        "e",
                                        "handleVisibilityChange: auto show " + com.applovin.adview.a_2.D(adView.k)
                                    )
                                } else {
                                    adView.d(isVisible)
                                }
                            }
                            7 -> {
                                val renderer = owner as h
                                // Does the ad have an impression?
                                if (isImpressed && isVisible) {
                                    com.velvovik.adapters.exchange.e_2.a(3, "i", "Impression fired")
                                    renderer.c_3.a(j.IMPRESSION)
                                }

                                (renderer.i as com.velvovik.adapters.exchange.rendering.views.webview.g)
                                    .onWindowFocusChanged(isVisible)

                                // Update webview
                                val webView =
                                    renderer.i as com.velvovik.adapters.exchange.rendering.views.webview.g
                                val mraidView = webView.o
                                if (mraidView != null && mraidView.getMRAIDInterface() != null) {
                                    val jsExecutor = webView.o.getMRAIDInterface().d
                                    val exposure = result.toString()
                                    // The script call is skipped when the exposure string equals
                                    // the last one sent, stored in jsExecutor.d.d, so unchanged
                                    // values are not resent every 200 ms.
                                    if (!TextUtils.equals(exposure, jsExecutor.d.d)) {
                                        jsExecutor.e(String.format("mraid.onExposureChange('%1\$s');", exposure))
                                        jsExecutor.d.d = exposure
                                    }
                                }
                            }
                            else -> {
                                val renderer = owner as com.velvovik.adapters.exchange.rendering.video.h

                                // Does the ad have an impression?
                                if (isVisible && isImpressed) {
                                    // After the impression event, j_3.b() runs once and the
                                    // reference is dropped.
                                    renderer.k.b(com.velvovik.adapters.exchange.rendering.video.f_2.AD_IMPRESSION)
                                    renderer.j_3.b()
                                    renderer.j_3 = null
                                }
                            }
                        }
                    }
                }

                // Schedule the next check unless every ping is done and tracking stops
                complete = true
                // Completion is checked again because this pass may have set c_3. keepTracking was
                // read before the loop. If a post is already pending, i is true and nothing more
                // is posted.
                for (ping in pings) {
                    if (!ping.b.c_3) {
                        complete = false
                        break
                    }
                }
                if (complete && !keepTracking) return
                if (group.i) return
                group.i = true
                group.f.postDelayed(group.e, 200)
            }
            // Tag 13 sends CLICK through the renderer's c_3.
            13 -> (c_3 as h).c_3.a(j.CLICK)
            14 -> {
                // Tag 14 clears the image only when f is an ImageView. Other views and null are
                // left alone.
                val view = (c_3 as com.velvovik.adapters.exchange.rendering.mraid.methods.l).f as View?
                if (view is ImageView) {
                    view.setImageResource(android.R.color.transparent)
                }
            }
            15 -> {
                val viewHolder = c_3 as com.velvovik.adapters.exchange.rendering.views.browser.d_2

                // Tag 15 needs the listener k. A null AdBrowserActivity.b makes the == true checks
                // fail, so both buttons show as disabled.
                val browserControlsEventsListener = viewHolder.k
                if (browserControlsEventsListener == null) {
                    com.velvovik.adapters.exchange.e_2.c(
                        "b",
                        "updateNavigationButtonsState: Unable to update state. browserControlsEventsListener is null"
                    )
                } else {
                    // Update the Back button
                    viewHolder.c_3.setBackgroundResource(if ((browserControlsEventsListener.c as AdBrowserActivity).b?.canGoBack() == true) {
                        R.drawable.browser_back_enabled
                    } else {
                        R.drawable.browser_back_disabled
                    })
                    viewHolder.d.setBackgroundResource(if ((browserControlsEventsListener.c as AdBrowserActivity).b?.canGoForward() == true) {
                        R.drawable.browser_forward_enabled
                    } else {
                        R.drawable.browser_forward_disabled
                    })
                }
            }
            16 -> {
                val handler = c_3 as com.velvovik.adapters.exchange.rendering.views.interstitial.WifiInfoTask
                try {
                    val display = handler.target
                    // Tag 16 shows j when v is set. Otherwise it shows k_3, or sets r to 0 when
                    // k_3 is null. Any exception is logged, not rethrown.
                    if ((display as com.velvovik.adapters.exchange.rendering.views.interstitial.ScanMonitor).v) {
                        display.j.setVisibility(View.VISIBLE)
                    } else {
                        val closeView = display.k_3
                        if (closeView != null) {
                            closeView.setVisibility(View.VISIBLE)
                        } else {
                            display.r = 0
                        }
                    }
                } catch (e: Exception) {
                    android.support.v4.media.a_2.A(e, StringBuilder("Failed to render custom close icon: "), "b")
                }
            }
            17 -> {
                val webView = c_3 as com.velvovik.adapters.exchange.rendering.views.webview.g
                try {
                    // Tag 17 logs a failure of e() with its full stack trace under the web view's
                    // tag b.
                    webView.e()
                } catch (e: Exception) {
                    com.velvovik.adapters.exchange.e_2.c(
                        webView.b,
                        "initMraidExpanded failed: " + Log.getStackTraceString(e)
                    )
                }
            }
            18 -> {
                val ad = c_3 as com.velvovik.adapters.pangle.d_2
                // Tag 18 acts only on a PAGNativeAd. Unlike tags 10 and 19, no ad info object is
                // kept on ad.
                val nativeAd = ad.t as? PAGNativeAd
                if (nativeAd != null) {
                    ad.u = com.velvovik.adapters.pangle.c(nativeAd, ad).d(ad, ad.size)
                }
            }
            19 -> {
                val ad = c_3 as com.velvovik.adapters.vungle.d_2
                // Tag 19 does nothing while ad.v is null. Empty texts become null, and the icon is
                // parsed as a Uri only when non-empty. ad.w is set only when the built view u is
                // non-null.
                ad.v?.let {
                    val adInfo = com.velvovik.adapters.vungle.e_2()
                    adInfo.q = it
                    adInfo.a = it.adTitle.ifEmpty { null }
                    adInfo.b = it.adBodyText.ifEmpty { null }
                    adInfo.c = it.adCallToActionText.ifEmpty { null }
                    adInfo.h = it.adStarRating
                    adInfo.i = it.adSponsoredText.ifEmpty { null }
                    val appIcon = it.appIcon.ifEmpty { null }
                    adInfo.e = if (appIcon != null) Uri.parse(appIcon) else null
                    adInfo.p = 0
                    ad.u = adInfo.d(ad, ad.size)
                    if (ad.u != null) {
                        ad.w = adInfo
                    }
                }
            }
            20 -> hd.b_2.n0((c_3 as com.velvovik.internal.content.a_2).f)
            21 -> {
                (c_3 as com.velvovik.internal.content.c).run {
                    // Tag 21 acts only when this object is the current static c.j. Listener f is
                    // read before p() and m(0, null) run, and q then receives that earlier value.
                    if (this != com.velvovik.internal.content.c.j) return
                    com.velvovik.internal.content.c.k_3 = null
                    f0.E3(6, b.b(), ": Restart launcher activity so impression failed")
                    val listener = f
                    p()
                    m(0, null)
                    q(listener)
                }
            }
            22 -> (c_3 as com.velvovik.internal.impl.d_2).setSelected(true)
            23 -> {
                val context = c_3 as Application
                // Tag 23 runs the setup only while n_2.k_3 is null.
                if (n_2.k_3 == null) {
                    n_2.a.c(n_2.a(context))
                }
            }
            24 -> {
                val proxy = c_3 as com.velvovik.internal.services.c
                // Tag 24 does the resume work only when flag c_3 is set, and clears it so the same
                // resume is not handled twice. The resume time goes into b.
                if (proxy.c_3) {
                    proxy.c_3 = false
                    if (n_2.m) {
                        Log.d("CAS.AI", "Activity Resumed")
                    }
                    proxy.b = System.currentTimeMillis()
                    val activity = (n_2.h as com.velvovik.internal.services.d_2).a()
                    if (activity != null) {
                        n_2.j?.let { next ->
                            if (next.c) {
                                next.c = false
                            } else {
                                // The mediation manager is held weakly. If it has been collected,
                                // the pending entry n_2.j is dropped for good.
                                val manager = (next.b.c as WeakReference<*>?)?.get()
                                    as com.velvovik.internal.impl.h?
                                if (manager == null) {
                                    if (n_2.m) {
                                        Log.d("CAS.AI", "Destroy Return to App Ad with no Mediation manager")
                                    }
                                    n_2.j = null
                                } else if (com.velvovik.internal.content.c.j == null) {
                                    if (!manager.u(p.f_2.Interstitial)) {
                                        if (n_2.m) {
                                            Log.d(
                                                "CAS.AI",
                                                "Skip Return to App Ad with disabled Interstitial ads processing"
                                            )
                                        }
                                    } else {
                                        val currentTime = System.currentTimeMillis()
                                        // Every check must pass before an ad shows. The user must
                                        // have been away until at least next.d, the interstitial
                                        // interval must have passed, and the n_2.f() period must
                                        // be over.
                                        if (currentTime < next.d) {
                                            if (n_2.m) {
                                                Log.d(
                                                    "CAS.AI",
                                                    "Skip Return to App Ad with short time user left"
                                                )
                                            }
                                        } else {
                                            val timeAfterInterstitialShown =
                                                currentTime - com.velvovik.internal.content.c.l.get()
                                            var requiredTime =
                                                q.a_2.a.c * DateUtils.SECOND_IN_MILLIS
                                            if (requiredTime < DateUtils.MINUTE_IN_MILLIS) {
                                                requiredTime = DateUtils.MINUTE_IN_MILLIS
                                            }
                                            if (timeAfterInterstitialShown < requiredTime) {
                                                if (n_2.m) {
                                                    Log.d(
                                                        "CAS.AI",
                                                        "Skip Return to App Ad with interval after last Interstitial Ad"
                                                    )
                                                }
                                            } else if (n_2.f() > 0) {
                                                if (n_2.m) {
                                                    Log.d(
                                                        "CAS.AI",
                                                        "Skip Return to App Ad with trial ad free period"
                                                    )
                                                }
                                            } else {
                                                if (n_2.m) {
                                                    Log.d("CAS.AI", "Trigger Interstitial Ad by 'Return to App'")
                                                }
                                                try {
                                                    // Failures from showing are caught and logged so
                                                    // they do not escape run().
                                                    manager.b(500, activity, next.a)
                                                } catch (e: Throwable) {
                                                    hd.b_2.p0(e, "Return to App Ad failed: ", e)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // This runs on every tag-24 call, whether or not the resume branch above ran.
                if (!n_2.h()) {
                    hd.b_2.m0(n_2.x)
                    for ((_, value) in n_2.v) {
                        (value as WeakReference<*>).get() as com.velvovik.internal.impl.h?
                    }
                }
            }
            25 -> {
                val query = c_3 as com.velvovik.internal.services.l
                try {
                    // Blocking network I/O happens on the calling thread. On Android's main thread
                    // that raises NetworkOnMainThreadException, which the catch below logs.
                    val url = URL("https://icanhazip.com/")
                    val ip = url.openStream().use { String(it.readBytes(), Charsets.UTF_8) }.trim()
                    // IPv6 address
                    if (ip.contains(':')) {
                        query.k_3 = ip
                        return
                    }
                    if (Pattern.compile("^([0-9]+?\\.){3}([0-9]+)\$").matcher(ip).matches()) {
                        query.j = ip
                        return
                    }
                    Log.w("CAS.AI", "Invalid ip: '$ip'")
                } catch (t: Throwable) {
                    hd.b_2.p0(t, "Call public API to find global IP: ", t)
                }
            }
            26 -> {
                val proxy = c_3 as s0.j
                // Tag 26 wraps the proxy in a callback tagged 19 and hands it to d's e().
                val task = a4.a_2(proxy, 19)
                (proxy.d as t0.k).e(task)
            }
            27 -> (c_3 as s2_2).c()
            28 -> {
                val collector = c_3 as y0.h
                // Tag 28 builds an event, passes it to h() with 1028 and an x5_2 wrapping it, then
                // calls d() on the collector's field h.
                val event = collector.a()
                collector.h(
                    event,
                    1028,
                    x5_2(event, 3)
                )
                collector.h.d()
            }
            else -> {
                val update = c_3 as c1.f_2
                // The else branch acts at most once per update. d guards it: the callback c, if
                // any, gets b, the update removes itself from f.o, and d is set so later runs do
                // nothing.
                if (!update.d) {
                    update.c?.b(update.b)
                    update.f.o.remove(update)
                    update.d = true
                }
            }
        }
    }
}
