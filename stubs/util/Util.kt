// Stand-ins for the media player's utilities (ExoPlayer-like, obfuscated names) that MraidMethods names.
package util

import android.os.Handler

/** b() turns a 90 kHz timestamp into microseconds plus the offset. */
class TimestampAdjuster(private val offsetUs: Long) {
    fun b(timestamp90kHz: Long): Long = timestamp90kHz * 1_000_000 / 90_000 + offsetUs
}

/** c() posts a task to the handler. */
class SystemHandlerWrapper(private val handler: Handler) {
    fun c(task: Runnable) = handler.post(task)
}

object Util {
    /** The empty byte array. */
    @JvmField
    val f = ByteArray(0)
}
