// Stand-in: obfuscated ExoPlayer seek-timestamp converter (d1.c) that TaskCallbackHandler implements.
package d1

interface c {
    fun c(timeUs: Long): Long
}
