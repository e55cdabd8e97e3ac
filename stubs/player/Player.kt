// Stand-ins for the media player's playlist and event types (ExoPlayer-like, obfuscated names) that MraidMethods names.
package player

/** The playlist: i is its event handler. */
class MediaSourceList(@JvmField val i: Any)

/** A playlist entry: its active period ids (c), uid (b) and first window index (d). */
class MediaSourceHolder(val c: List<*>, val b: Any, val d: Int)

interface AudioListener

/** Delivers a load event on the player's handler; no analytics listener is attached here. */
class LoadEventTask(vararg val args: Any?) : Runnable {
    override fun run() {}
}

/** Delivers a DRM event on the player's handler; no analytics listener is attached here. */
class DrmEventTask(vararg val args: Any?) : Runnable {
    override fun run() {}
}
