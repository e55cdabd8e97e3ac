/*
 * Shared threading helpers: a handler on the main looper, a handler on a background looper thread
 * that starts when this object is first used, and a four-thread pool. Callers post Runnables, at
 * once or after a delay, to either handler, or use runBlocking to run work on the main thread and
 * wait for it.
 */
package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import com.velvovik.internal.impl.BlockingCall
import com.velvovik.internal.impl.TaskHandler
import com.velvovik.internal.impl.WorkerThreadFactory
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadRunner {

    @JvmField
    val mainHandler = TaskHandler(Looper.getMainLooper())

    /**
     * Core and maximum sizes are both 4 and the queue is unbounded, so at most four threads run
     * and extra tasks wait. Core threads end after 5 idle seconds.
     */
    @JvmField
    val executor = ThreadPoolExecutor(
        4,
        4,
        5L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        WorkerThreadFactory()
    ).apply {
        allowCoreThreadTimeOut(true)
    }

    @JvmField
    val backgroundHandler: TaskHandler

    /**
     * The thread must start before looper is read, because an unstarted HandlerThread returns a
     * null looper.
     */
    init {
        val thread = HandlerThread("CASHandler")
        thread.start()
        backgroundHandler = TaskHandler(thread.looper)
    }

    // Runs the call on the main thread and waits for it; a timeout of 0 waits without limit.
    @JvmStatic
    fun runBlocking(timeoutSeconds: Long, task: BlockingCall) {
        val handler = mainHandler
        // Running inline avoids a deadlock: a posted task would wait for the main looper, which
        // this very thread would be blocking in get.
        if (handler.looper == Looper.myLooper()) {
            task.call()
        } else if (timeoutSeconds == 0L) {
            val futureTask = FutureTask(task)
            handler.post(futureTask)
            futureTask.get()
        } else {
            val futureTask = FutureTask(task)
            handler.post(futureTask)
            futureTask.get(timeoutSeconds, TimeUnit.SECONDS)
        }
    }

    @JvmStatic
    fun postDelayedMain(delayMillis: Int, task: Runnable): ScheduledTask {
        return mainHandler.schedule(delayMillis, task)
    }

    @JvmStatic
    fun postMain(task: Runnable) {
        mainHandler.schedule(0, task)
    }

    @JvmStatic
    fun postDelayedBackground(delayMillis: Int, task: Runnable): ScheduledTask {
        return backgroundHandler.schedule(delayMillis, task)
    }

    @JvmStatic
    fun postBackground(task: Runnable) {
        backgroundHandler.post(task)
    }
}
