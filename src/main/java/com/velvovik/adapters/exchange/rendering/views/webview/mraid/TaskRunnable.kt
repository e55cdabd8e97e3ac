/*
 * Bundles many small, unrelated jobs into one Runnable. The integer kind picks a branch in run(),
 * and target and argument carry that branch's receiver and payload, cast to the types the branch
 * expects. Callers build an instance and hand it to a thread runner or executor. A branch can post
 * a follow-up TaskRunnable, as the bidding branch does when its bid throws. Some branches change
 * shared state on their targets, such as the audio pool's pending-release counter or a provider's
 * handler, and they hold that target's lock where the code takes one. A target or argument of the
 * wrong type for its kind fails with ClassCastException at the cast.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import analytics.EventCollector
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import audio.AudioPool
import com.applovin.adview.a_2
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethods
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.adapters.inmobi.InMobiBiddingUnit
import com.velvovik.adapters.mintegral.MintegralAd
import com.velvovik.adapters.mintegral.MintegralAdapter
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.content.ContentAdapter
import com.velvovik.internal.integration.IntegrationInfo
import com.velvovik.internal.integration.IntegrationManager
import com.velvovik.internal.services.CasServiceRegistry
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationTask
import com.velvovik.sdk.base.ThreadRunner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.R
import com.google.android.material.datepicker.DateFormatTextWatcher
import com.google.android.material.datepicker.UtcDates
import com.mbridge.msdk.out.Campaign
import components.DeferredQueue
import components.ListenerWrapper
import components.Provider
import consent.ConsentFlow
import drm.DrmSessionRequest
import events.ErrorCall
import events.ListenerCall
import executors.FutureHolder
import executors.PriorityTask
import extractor.SeekableSource
import extractor.UnknownDurationSource
import futures.ResultFuture
import inject.Deferred
import inject.DeferredCallback
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import output.Callback
import player.ConcatTimeline
import player.ExoPlayerImpl
import player.ExoPlayerInternalHandler
import player.ExoPlaybackException
import player.Format
import player.PlaybackInfoUpdate
import player.PlayerEntry
import player.PlayerMessage
import source.MediaLoader
import surface.VideoSurface
import sync.AudioReleaser
import upstream.Checks
import upstream.Loader
import upstream.PrepareTask
import util.SpeedTestWorker
import util.StreamSession
import video.PlayerController
import video.TrackMetadata

/**
 * The fields are exposed as plain JVM fields through JvmField. Their types are known only once
 * kind has picked a branch in run().
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Flushes and releases the track. The finally block always signals the releaser and decrements
     * the pool's pending count under releaseLock, so this bookkeeping still happens when flush or
     * release throws. When the count reaches zero, the shared release executor is shut down and
     * cleared. For example, with two pending releases the executor keeps running after the first
     * and stops after the second. releaseExecutor must be non-null whenever the count drops to
     * zero here.
     */
    private fun releaseAudioTrack() {
        val track = target as AudioTrack
        val releaser = argument as AudioReleaser
        try {
            track.flush()
            track.release()
        } finally {
            releaser.finish()
            synchronized(AudioPool.releaseLock) {
                AudioPool.pendingReleaseCount--
                if (AudioPool.pendingReleaseCount == 0) {
                    AudioPool.releaseExecutor!!.shutdown()
                    AudioPool.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Fills a Provider once only. A delegate other than Provider.EMPTY means it was already
     * provided, and the call throws IllegalStateException. Under the provider's lock it takes the
     * waiting handler, clears it and installs the result. It then calls the handler outside the
     * lock, so handler code never runs while the lock is held. A handler must already be set, or
     * the non-null assertion throws.
     */
    private fun provideDeferred() {
        val target = target as Provider
        val result = argument as Deferred
        if (target.delegate !== Provider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        var callback: DeferredCallback? = null
        synchronized(target) {
            callback = target.handler
            target.handler = null
            target.delegate = result
        }
        callback!!.handle(result)
    }

    /**
     * Each branch casts target and argument to its own types. Any kind without an explicit branch
     * falls into else, which treats target as a Callable.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as PingTester
                val errorMessage = argument as String
                target.listener.dispatch(errorMessage)
            }
            1 -> {
                target as InMobiBiddingUnit
                val context = argument as Context
                // Any Throwable from the bid, errors included, becomes a kind 2 task posted to the
                // background, and that task reports error.toString() on the same unit.
                try {
                    (target.agent as InMobiBiddingAgent).bid(context, target)
                } catch (e: Throwable) {
                    ThreadRunner.postBackground(TaskRunnable(2, target, e))
                }
            }
            2 -> {
                target as InMobiBiddingUnit
                val error = argument as Throwable
                target.reportError(error.toString())
            }
            3 -> {
                // Builds the ad from the first campaign only, so an empty list throws. pending is
                // handed to the ad and then cleared. ad is replaced only when createView returns
                // non-null, so a failed view leaves the previous ad in place while result becomes
                // null.
                target as List<Campaign>
                val agent = argument as MintegralAdapter
                val ad = MintegralAd(target[0], agent.pending, agent)
                agent.pending = null
                agent.result = ad.createView(agent, agent.size)
                if (agent.result != null) {
                    agent.ad = ad
                }
            }
            4 -> {
                target as ConsentManager
                val flow = argument as ConsentFlow
                target.runFlow(flow, false, true)
            }
            5 -> {
                target as ContentAdapter
                val error = argument as Throwable
                // Reads mediation and agent once, reports the failure for that agent, and only
                // then finishes it.
                val mediation = target.mediation
                val agent = target.agent
                mediation.reportFailure(agent, error)
                target.finish(agent)
            }
            6 -> {
                target as MediationAgent
                val activity = argument as Activity
                // A throw from showAd is caught and routed to onAdFailedToShow, so it does not
                // escape the runnable.
                try {
                    target.showAd(activity)
                } catch (e: Throwable) {
                    target.onAdFailedToShow(e)
                }
            }
            7 -> {
                target as IntegrationManager
                val integration = argument as IntegrationInfo
                target.register(integration)
            }
            8 -> {
                target as MediationAdapter
                // A null pending marks success, which is logged when debug is on and clears the
                // error fields. A non-null string is the failure message.
                val pending = argument as String?
                val adapterTag = target.adapterName
                val baseTag = "[$adapterTag]"

                if (pending == null) {
                    if (CasServiceRegistry.debug) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization $baseTag Successes")
                    }
                    target.errorCode = 0
                    target.errorMessage = null
                }

                // isInitialized is checked even after success. If it still reports false, a null
                // message is replaced by the logic-error text. In both cases the adapter gets code
                // 52 and the message, and a kind 2 MediationTask is posted with a delay of 30_000.
                if (target.isInitialized().not()) {
                    var message = pending
                    if (message == null) {
                        message = "Adapter logic error. Override isInitialized is wrong!"
                    }
                    Log.println(Log.ERROR, "CAS.AI", "Initialization $baseTag $message")
                    target.errorCode = 52
                    target.errorMessage = message
                    ThreadRunner.postDelayedBackground(30_000, MediationTask(2, target))
                }
                // updateState runs on every path after the error fields are set. pendingInit is
                // cleared only on success, so after a failure it remains set.
                target.updateState()
                if (pending == null) {
                    target.pendingInit = null
                }
            }
            9 -> {
                target as JobInfoSchedulerService
                val parameters = argument as JobParameters
                // Marks the job finished and passes false, so no reschedule is requested.
                target.jobFinished(parameters, false)
            }
            10 -> {
                target as ExoPlayerImpl
                val update = argument as PlaybackInfoUpdate
                // Subtracts the acknowledged operations from the pending count. For example, 3
                // pending and 2 acks leave 1. The rest of the update is applied only when the
                // count reaches 0. Until then, a pending position and mode are latched on the
                // player so the update that drains the count can use them.
                val pendingOperationAcks = target.pendingOps - update.operationAcks
                target.pendingOps = pendingOperationAcks
                if (update.hasPendingPosition) {
                    target.pendingPosition = update.pendingPosition
                    target.hasPendingPosition = true
                }
                if (update.hasPendingMode) {
                    target.pendingMode = update.pendingMode
                }
                if (pendingOperationAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the pending window index and
                    // position are reset.
                    if (!target.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        target.pendingWindowIndex = -1
                        target.pendingWindowPositionMs = 0
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatTimeline with one child per period
                        // holder. checkArgument enforces that count before each holder receives
                        // its child.
                        val timelines = (newTimeline as ConcatTimeline).timelines.toList()
                        Checks.checkArgument(timelines.size == target.periodHolders.size)
                        for (i in timelines.indices) {
                            target.periodHolders[i].timeline = timelines[i]
                        }
                    }
                    var positionDiscontinuity = false
                    var newPositionUs = -9223372036854775807L
                    // A discontinuity is flagged only when a position was pending and either the
                    // period id or the start position differs. For an empty timeline or an ad
                    // period, the new position is the start position. Otherwise the period's
                    // window offset is added, so a start of 2_000_000 with an offset of 500_000
                    // gives 2_500_000.
                    if (target.hasPendingPosition) {
                        positionDiscontinuity = update.playbackInfo.periodId != target.playbackInfo.periodId
                                || update.playbackInfo.startPositionUs != target.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                newPositionUs = update.playbackInfo.startPositionUs
                            } else {
                                val mediaPeriodId = update.playbackInfo.periodId
                                newPositionUs = update.playbackInfo.startPositionUs
                                newTimeline.getPeriodByUid(mediaPeriodId.uid, target.period)
                                newPositionUs += target.period.windowOffsetUs
                            }
                        }
                    } else {
                        newPositionUs = -9223372036854775807L
                    }
                    // The flag is cleared before the info is applied, so later updates latch their
                    // own position.
                    target.hasPendingPosition = false
                    target.updatePlaybackInfo(update.playbackInfo, 1,
                        target.pendingMode, false, positionDiscontinuity, target.pendingPosition,
                        newPositionUs, -1, false)
                }
            }
            11 -> {
                target as ExoPlayerInternalHandler
                val message = argument as PlayerMessage
                try {
                    // A delivery failure is logged, then rethrown wrapped in RuntimeException, so
                    // it surfaces on the thread running this task.
                    ExoPlayerInternalHandler.deliver(message)
                } catch (e: ExoPlaybackException) {
                    SpeedTestWorker.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            12 -> {
                // Reaches the analytics collector through the secondary PlayerEntry and sends
                // event 1012 with the url, stamped with the collector's current event time.
                target as MraidMethods
                val url = argument as String
                val entry = target.secondary as PlayerEntry
                val collector = entry.player.analytics as EventCollector
                val eventTime = collector.currentEventTime()
                collector.send(eventTime, 1012, ListenerCall(eventTime, url, 1))
            }
            13 -> {
                releaseAudioTrack()
            }

            14 -> {
                target as DrmSessionRequest
                val format = argument as Format
                val manager = target.sessionManager
                // A session is acquired only while the manager has outstanding prepare calls and
                // the request is not released. The request is then added to the manager's
                // preacquired references. playbackLooper must be set by this point.
                if (manager.prepareCallsCount != 0 && target.released.not()) {
                    target.session = manager.acquireSession(manager.playbackLooper!!, target.eventDispatcher, format, false)
                    manager.preacquiredSessionReferences.add(target)
                }
            }
            15 -> {
                target as PrepareTask
                val internalCallback = argument as Loader
                // Forwards to the callback held by the task's holder.
                internalCallback.forwardTo(target.holder.callback)
            }
            16 -> {
                target as MediaLoader
                val source = argument as SeekableSource
                // A pending seek swaps the stored timeline for an unknown-duration one, but
                // duration, liveness and seekability are still read from the source itself. isLive
                // is true only before preparation and only when the source reports the same value
                // given to UnknownDurationSource. A live source gets stream type 7, any other gets
                // 1.
                target.timeline = if (target.pendingSeek == null) source else
                    UnknownDurationSource(-9223372036854775807L)
                target.durationUs = source.getDurationUs()
                target.isLive = !target.prepared && source.getDurationUs() == -9223372036854775807L
                target.streamType = if (target.isLive) 7 else 1
                target.listener.onTimeline(target.durationUs, source.isSeekable(), target.isLive)
                // The listener hears about the timeline first. publish follows only if the loader
                // was not released in the meantime.
                if (!target.released) {
                    target.publish()
                }
            }
            17 -> {
                target as MraidMethods
                a_2.w(target.secondary)
                throw NullPointerException()
            }

            18 -> {
                target as Checks
                throw NullPointerException()
            }

            19 -> {
                target as StreamSession
                val streamInfo = argument as Callback
                streamInfo.accept(target.format())
            }

            20 -> {
                target as PlayerController
                val bytes = argument as String
                // Follows the same path as kind 12 but through the controller's owner, sending
                // event 1019 with the string and flag 0.
                val collector = (target.owner as PlayerEntry).player.analytics as EventCollector
                val eventTime = collector.currentEventTime()
                collector.send(eventTime, 1019, ListenerCall(eventTime, bytes, 0))
            }

            21 -> {
                target as PlayerController
                val metadata = argument as TrackMetadata
                val player = (target.owner as PlayerEntry).player
                // The metadata is stored on the player before listeners are notified, so a
                // listener that reads pendingMetadata sees the new value.
                player.pendingMetadata = metadata
                val wrapper = ListenerWrapper(metadata, 28)
                player.listeners.send(25, wrapper)
            }

            22 -> {
                target as PlayerController
                val exception = argument as Exception
                val collector = (target.owner as PlayerEntry).player.analytics as EventCollector
                val eventTime = collector.currentEventTime()
                collector.send(eventTime, 1030, ErrorCall(eventTime, exception, 0))
            }
            23 -> {
                target as VideoSurface
                val surfaceTexture = argument as SurfaceTexture
                // The old texture and surface are kept until every listener's player has switched
                // to the new surface, and only then released, so no player is left holding a
                // released surface. The copy-on-write list lets listeners change during the loop.
                val oldSurfaceTexture = target.surfaceTexture
                val oldSurface = target.surface

                val surface = Surface(surfaceTexture)
                target.surfaceTexture = surfaceTexture
                target.surface = surface

                for (entry in target.listeners as CopyOnWriteArrayList<PlayerEntry>) {
                    entry.player.setVideoSurface(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            24 -> {
                target as DateFormatTextWatcher
                val selection = argument as String
                // Builds a three-line error: the invalid-format title, the expected pattern, and
                // an example made from today's UTC date in the watcher's format. Spaces become
                // non-breaking spaces so each line stays whole when the layout wraps.
                val layout = target.textInputLayout
                val context = layout.context
                val title = context.getString(R.string.mtrl_picker_invalid_format)
                val format = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    selection.replace(' ', '\u00A0')
                )
                val rule = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    target.dateFormat.format(Date(UtcDates.getTodayCalendar().timeInMillis))
                        .replace(' ', '\u00A0')
                )
                val errorText = "$title\n$format\n${rule}"
                layout.error = errorText

                // onInvalidDate runs only after the error text is set on the layout.
                target.onInvalidDate()
            }

            25 -> {
                provideDeferred()
            }

            26 -> {
                target as DeferredQueue
                val task = argument as Deferred
                // Under the queue's lock, a task waits in pending while values is null. Once
                // values exists, task.get() is added to it directly, still inside the lock.
                synchronized(target) {
                    val assigned = target.values
                    if (assigned == null) {
                        target.pending.add(task)
                    } else {
                        assigned.add(task.get())
                    }
                }
            }

            28 -> {
                target as PriorityTask
                val delegate = argument as Runnable
                // Sets the thread's priority, and its StrictMode policy when one is given, then
                // runs the delegate on this thread. Neither setting is restored afterwards, so
                // both stay in force for later work on the thread.
                Process.setThreadPriority(target.priority)

                val policy = target.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                delegate.run()
            }
            else -> {
                // The Callable's result, or any Exception it throws, completes the holder's
                // future. An Error is not caught and propagates out of run().
                target as Callable<Any?>
                val holder = argument as ResultFuture
                try {
                    val result = target.call()
                    (holder.future as FutureHolder<Any?>).set(result)
                } catch (e: Exception) {
                    (holder.future as FutureHolder<*>).setException(e)
                }
            }
        }
    }
}
