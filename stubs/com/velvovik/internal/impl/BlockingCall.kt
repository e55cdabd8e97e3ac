// Stand-in for the ad SDK's call run on the main thread while the caller waits (CAS, renamed).
package com.velvovik.internal.impl

import java.util.concurrent.Callable

fun interface BlockingCall : Callable<Any?>
