// Stand-in for the ad SDK's worker thread factory (CAS, renamed): numbered daemon threads.
package com.velvovik.internal.impl

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(task: Runnable) =
        Thread(task, "CASWorker-" + count.incrementAndGet()).apply { isDaemon = true }
}
