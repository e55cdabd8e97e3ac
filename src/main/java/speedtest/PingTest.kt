/*
 * Measures latency by timing full requests made one after another on its own thread.
 */
package speedtest

/** Times [count] requests to [url]: [rawPing] is the latest round trip, [avgPing] their mean (ms). */
class PingTest(private val url: String, private val count: Int = 10) : Thread() {
    @Volatile var rawPing = 0.0
    @Volatile var avgPing = 0.0
    val samples = ArrayList<Double>()

    override fun run() {
        try {
            // The first failure ends the loop; rawPing, avgPing and samples keep what the earlier
            // rounds set.
            repeat(count) {
                val start = System.nanoTime()
                val connection = open(url)
                try {
                    connection.inputStream.use { it.readBytes() }
                } finally {
                    connection.disconnect()
                }
                // Covers connecting plus reading the whole body; 12,500,000 ns gives 12.5 ms.
                rawPing = (System.nanoTime() - start) / 1e6
                samples.add(rawPing)
                avgPing = samples.average()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
