/*
 * Runs on its own thread. It fetches the device position, then parses the host list into hosts,
 * and it sets finished last on every path. Callers join it with a timeout and read hosts only
 * after finished is true.
 */
package ui

import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the speed test server's list of test hosts and the device's position, so that the
 * closest host can be chosen. Each host is [latitude, longitude, name, url].
 */
class HostListFetcher : Thread() {

    companion object {
        /** Address of the speed test server; set "speedtest.server" (or this field) to point it elsewhere. */
        @JvmField
        @Volatile
        var serverUrl: String = System.getProperty("speedtest.server", "http://127.0.0.1:8080/")

        const val TIMEOUT_MS = 3000

        /**
         * Reads the whole response body as UTF-8 text, with 3 second connect and read timeouts;
         * errors propagate to the caller.
         */
        fun fetch(url: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }

    val hosts = ArrayList<MutableList<Any>>()
    @Volatile var latitude = 0.0
    @Volatile var longitude = 0.0
    @Volatile var finished = false

    override fun run() {
        try {
            // Read once so that both requests use the same server; it must end with a slash, since
            // paths are appended to it.
            val base = serverUrl
            // "latitude<TAB>longitude"
            val position = fetch(base + "position").trim().split('\t')
            latitude = position[0].toDouble()
            longitude = position[1].toDouble()
            // one host a line: "latitude<TAB>longitude<TAB>name<TAB>url"
            for (line in fetch(base + "servers").lines()) {
                val fields = line.split('\t')
                // Blank or short lines are skipped; fields after the fourth are ignored.
                if (fields.size < 4) continue
                hosts.add(mutableListOf(fields[0].toDouble(), fields[1].toDouble(), fields[2], fields[3]))
            }
        } catch (e: Exception) {
            // A bad number or a failed request stops parsing; hosts already added stay.
            e.printStackTrace()
        } finally {
            // finished is written after hosts, so a reader that sees it true also sees the full
            // list.
            finished = true
        }
    }
}
