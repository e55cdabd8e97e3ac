// Stand-ins for the media player's transport/program stream readers (ExoPlayer-like, obfuscated names).
package ts

import android.util.SparseArray
import extractor.ExtractorOutput
import util.ParsableByteArray
import util.TimestampAdjuster

interface SectionPayloadReader {
    fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator)
    fun consume(sectionData: ParsableByteArray)
}

/** The section readers by PID (e) and the number of PMTs registered (k). */
class TsExtractor {
    @JvmField val e = SparseArray<SectionReader>()
    @JvmField var k = 0
}

/** a() makes the next track id (d) and its format id (e); b() checks that one was made. */
class TrackIdGenerator(private val prefix: String, private val firstId: Int, private val step: Int) {
    @JvmField var d = Int.MIN_VALUE
    @JvmField var e: String? = null

    fun a() {
        d = if (d == Int.MIN_VALUE) firstId else d + step
        // The prefix is used as passed, whereas ExoPlayer's TrackIdGenerator builds it from a
        // program number and a slash.
        e = prefix + d
    }

    fun b() {
        check(d != Int.MIN_VALUE) { "a() not called" }
    }
}

class PmtReader(val extractor: TsExtractor, val pid: Int)

class SectionReader(val reader: PmtReader)

object PsDurationReader {
    /** The SCR (90 kHz) of the pack header at the position, or TIME_UNSET when its marker bits are wrong. */
    @JvmStatic
    fun readScrValueFromPack(data: ParsableByteArray): Long {
        if (data.a() < 6) return -9223372036854775807L
        val b = IntArray(6) { data.a[data.b + it].toInt() and 0xFF }
        if (b[0] and 0xC4 != 0x44 || b[2] and 4 != 4 || b[4] and 4 != 4 || b[5] and 1 != 1) {
            return -9223372036854775807L
        }
        return ((b[0] and 0x38).toLong() shr 3 shl 30) or ((b[0] and 3).toLong() shl 28) or (b[1].toLong() shl 20) or
            ((b[2] and 0xF8).toLong() shr 3 shl 15) or ((b[2] and 3).toLong() shl 13) or (b[3].toLong() shl 5) or
            ((b[4] and 0xF8).toLong() shr 3)
    }
}
