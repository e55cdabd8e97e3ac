// Stand-in for the ad SDK's handler (CAS, renamed) that runs tasks after a delay on its looper.
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import com.velvovik.sdk.base.ScheduledTask

class TaskHandler(looper: Looper) : Handler(looper) {
    fun schedule(delayMillis: Int, task: Runnable): ScheduledTask {
        postDelayed(task, delayMillis.toLong())
        return ScheduledTask(task)
    }
}
