// Stand-in for the ad SDK's connection task (the SDK is not rebuilt): run() does its work.
package com.velvovik.adapters.exchange.rendering.mraid.methods

fun interface ConnectionTask {
    fun run()
}
