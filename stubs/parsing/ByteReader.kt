// Stand-in for the media player's byte helper: a big-endian int at a position.
package parsing

object ByteReader {
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        (0 until 4).fold(0) { value, i -> (value shl 8) or (data[position + i].toInt() and 0xFF) }
}
