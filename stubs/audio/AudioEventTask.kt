// Stand-in for the media player's audio event task that MraidMethods posts; no audio listener is attached here.
package audio

class AudioEventTask(vararg val args: Any?) : Runnable {
    override fun run() {}
}
