/*
 * Measures upload throughput by posting a body of fixed size on its own thread.
 */
package speedtest

/** Posts [size] bytes to [url]: [speedMbps] while sending, [rawSpeed] once the server has them all. */
class UploadTest(private val url: String, private val size: Int = 256 * 1024) : Thread() {
    @Volatile var speedMbps = 0.0
    @Volatile var rawSpeed = 0.0
    val samples = ArrayList<Double>()

    override fun run() {
        val connection = open(url)
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Streams the body unbuffered with a known length, so writes go straight to the
            // connection.
            connection.setFixedLengthStreamingMode(size)
            val chunk = ByteArray(16 * 1024) { it.toByte() }
            val start = System.nanoTime()
            var sent = 0L
            connection.outputStream.use { output ->
                while (sent < size) {
                    // The last write is trimmed: a size of 40,000 gives chunks of 16384, 16384 and
                    // 7232.
                    val count = minOf(chunk.size.toLong(), size - sent).toInt()
                    output.write(chunk, 0, count)
                    sent += count
                    speedMbps = mbps(sent, start)
                    samples.add(speedMbps)
                }
            }
            // Reading the response waits for the server to finish, so rawSpeed includes that time,
            // unlike the live values.
            connection.inputStream.use { it.readBytes() }
            rawSpeed = mbps(sent, start)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection.disconnect()
        }
    }
}
