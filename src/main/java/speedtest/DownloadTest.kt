/*
 * Measures download throughput on its own thread, using shared helpers that compute the rate and
 * set up the connection.
 */
package speedtest

import java.net.HttpURLConnection
import java.net.URL

/** Megabits per second for [bytes] moved since [startNanos]. */
internal fun mbps(bytes: Long, startNanos: Long): Double {
    val seconds = (System.nanoTime() - startNanos) / 1e9
    // 2,500,000 bytes in 2 s give 2.5e6 * 8 / 1e6 / 2 = 10 Mbps; the 1e-6 floor avoids dividing by
    // zero on a near-instant first read.
    return bytes * 8 / 1e6 / maxOf(seconds, 1e-6)
}

internal fun open(url: String): HttpURLConnection {
    val connection = URL(url).openConnection() as HttpURLConnection
    // Connecting and each read give up after 3 seconds.
    connection.connectTimeout = 3000
    connection.readTimeout = 3000
    return connection
}

/** Downloads [url] for at most [maxMillis] ms: [speedMbps] while running, [rawSpeed] at the end. */
class DownloadTest(private val url: String, private val maxMillis: Long = 2000) : Thread() {
    @Volatile var speedMbps = 0.0
    @Volatile var rawSpeed = 0.0
    val samples = ArrayList<Double>()

    override fun run() {
        val connection = open(url)
        try {
            val start = System.nanoTime()
            var bytes = 0L
            connection.inputStream.use { input ->
                val buffer = ByteArray(16 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    bytes += read
                    speedMbps = mbps(bytes, start)
                    samples.add(speedMbps)
                    // The limit is checked only after a read, so a test can run a little past it;
                    // the end of the stream stops it sooner.
                    if (System.nanoTime() - start > maxMillis * 1_000_000) break
                }
            }
            // Stays at 0 if the connection or a read throws.
            rawSpeed = mbps(bytes, start)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection.disconnect()
        }
    }
}
