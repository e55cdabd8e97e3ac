// Stands in for the speed test service (outside code): a local HTTP server on 127.0.0.1 with the host list, the client position, a download, an upload and a ping.
package speedtest.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * GET position: "lat<TAB>lon" of the client; GET servers: one host a line,
 * "lat<TAB>lon<TAB>name<TAB>url" (every host is served here); GET ping: "pong";
 * GET download: [downloadBytes] bytes; POST upload: reads the body, answers its length.
 */
class LocalSpeedServer(
    private val position: Pair<Double, Double>,
    private val hosts: List<Triple<Double, Double, String>>,
    private val downloadBytes: Int = 512 * 1024,
    port: Int = 0
) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool = Executors.newFixedThreadPool(4)
    val downloaded = AtomicLong()
    val uploaded = AtomicLong()
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.executor = pool
        http.createContext("/position") { reply(it, "${position.first}\t${position.second}".toByteArray()) }
        http.createContext("/servers") { ex ->
            reply(ex, hosts.joinToString("\n") { "${it.first}\t${it.second}\t${it.third}\t$url" }.toByteArray())
        }
        http.createContext("/ping") { reply(it, "pong".toByteArray()) }
        http.createContext("/download") { ex ->
            reply(ex, ByteArray(downloadBytes) { i -> (i * 31).toByte() })
            downloaded.addAndGet(downloadBytes.toLong())
        }
        http.createContext("/upload") { ex ->
            val count = ex.requestBody.use { it.readBytes().size.toLong() }
            uploaded.addAndGet(count)
            reply(ex, count.toString().toByteArray())
        }
    }

    private fun reply(exchange: HttpExchange, body: ByteArray) {
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun start(): LocalSpeedServer = apply { http.start() }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** Runs a server for the app (port from the first argument, default 8080) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalSpeedServer(52.52 to 13.405, listOf(Triple(52.52, 13.405, "This machine")),
                port = args.firstOrNull()?.toInt() ?: 8080).start()
            println("Speed test server at ${server.url}")
        }
    }
}
