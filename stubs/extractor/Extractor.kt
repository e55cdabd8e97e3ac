// Stand-ins for the media player's extractor types (ExoPlayer-like, obfuscated names) that MraidMethods names.
package extractor

import java.io.IOException
import player.Format

interface TimestampSeeker {
    fun onSeekFinished()

    @Throws(IOException::class)
    fun searchForTimestamp(input: ExtractorInput, timeOfDataUs: Long): TimestampSearchResult
}

interface TrackOutput {
    fun format(format: Format)
}

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

interface ExtractorInput {
    val position: Long
    val length: Long

    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int)
}

/** type: -1 the target is before, -2 after, 0 found; -3 no timestamp in range (d). */
class TimestampSearchResult(val type: Int, val timeUs: Long, val position: Long) {
    companion object {
        @JvmField
        val d = TimestampSearchResult(-3, -9223372036854775807L, -1)
    }
}

/** Reads bits, most significant first, from data. */
class BitReader(@JvmField val data: ByteArray, unusedMask: Int, unusedMarker: Any?) {
    private var bit = 0

    fun setPosition(position: Int) {
        bit = position * 8
    }

    fun skipBits(count: Int) {
        bit += count
    }

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            value = (value shl 1) or ((data[bit / 8].toInt() shr (7 - bit % 8)) and 1)
            bit++
        }
        return value
    }
}
