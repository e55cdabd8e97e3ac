// Stand-in for the ad SDK's handle on a task scheduled on a handler.
package com.velvovik.sdk.base

class ScheduledTask(val task: Runnable)
