// Stand-in for the ad SDK's runnable that runs a ConnectionTask off the main thread.
package com.velvovik.adapters.exchange.rendering.mraid.methods

class ConnectionRunnable(val task: ConnectionTask, val kind: Int) : Runnable {
    override fun run() = task.run()
}
