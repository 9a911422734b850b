// Stands in for the remote magic service (the server behind MagicImageDownloader's magic.service.url
// setting), which turns a photo into a styled image: a small HTTP server on 127.0.0.1 that takes the
// photo in a POST and answers a PNG of it in the asked style, computed from its pixels.
package com.elvalia.magicstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Answers `POST <url>?style=<id>` with a JPEG or PNG body by that image in the style: `pop`
 * (saturated, four levels a channel), `pencil` (dark edges on white) or `neon` (the photo's colours
 * on its edges over black); `404` for another style, `400` when the body is no image. Point the app
 * at it with `System.setProperty(MagicImageDownloader.MAGIC_SERVICE_URL_PROPERTY, server.url)`.
 */
class LocalMagicServer private constructor(private val server: HttpServer) {

    val url: String
        get() = "http://127.0.0.1:${server.address.port}$PATH"

    val port: Int
        get() = server.address.port

    /**
     * The number of styled images made so far.
     */
    @Volatile
    var requestCount = 0
        private set

    fun stop() {
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val style = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("style=") }?.removePrefix("style=")
        val transform = STYLES[style]
        if (transform == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1)
            return
        }
        val image = if (exchange.requestMethod == "POST") ImageIO.read(exchange.requestBody) else null
        if (image == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1)
            return
        }
        requestCount++
        val bytes = ByteArrayOutputStream().also { ImageIO.write(style(image, transform), "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A pixel of the result from the photo's grey levels around it (3x3) and its own colour. */
    private fun interface PixelStyle {
        fun pixel(rgb: Int, edge: Double): Int
    }

    companion object {
        private const val PATH = "/magic"

        private val STYLES = mapOf(
            "pop" to PixelStyle { rgb, _ ->
                val r = rgb shr 16 and 0xff
                val g = rgb shr 8 and 0xff
                val b = rgb and 0xff
                val grey = (r + g + b) / 3
                // saturation doubled, then four levels a channel
                fun level(c: Int) = (((grey + 2 * (c - grey)).coerceIn(0, 255) / 64) * 85).coerceAtMost(255)
                (level(r) shl 16) or (level(g) shl 8) or level(b)
            },
            "pencil" to PixelStyle { _, edge ->
                val v = (255 - min(255.0, edge * 2)).toInt()
                (v shl 16) or (v shl 8) or v
            },
            "neon" to PixelStyle { rgb, edge ->
                val k = min(1.0, edge / 64)
                fun glow(c: Int) = (min(255, c + 96) * k).toInt()
                (glow(rgb shr 16 and 0xff) shl 16) or (glow(rgb shr 8 and 0xff) shl 8) or glow(rgb and 0xff)
            }
        )

        /**
         * Starts a server on [port] of 127.0.0.1 (a free one with 0).
         */
        fun start(port: Int = 0): LocalMagicServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val magicServer = LocalMagicServer(server)
            server.createContext(PATH) { exchange -> exchange.use { magicServer.serve(it) } }
            server.start()
            return magicServer
        }

        private fun style(image: BufferedImage, style: PixelStyle): BufferedImage {
            val width = image.width
            val height = image.height
            val gray = IntArray(width * height) { index ->
                val rgb = image.getRGB(index % width, index / width)
                ((rgb shr 16 and 0xff) * 299 + (rgb shr 8 and 0xff) * 587 + (rgb and 0xff) * 114) / 1000
            }
            val result = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    fun g(dx: Int, dy: Int) =
                        gray[(y + dy).coerceIn(0, height - 1) * width + (x + dx).coerceIn(0, width - 1)].toDouble()
                    val gx = g(1, -1) + 2 * g(1, 0) + g(1, 1) - g(-1, -1) - 2 * g(-1, 0) - g(-1, 1)
                    val gy = g(-1, 1) + 2 * g(0, 1) + g(1, 1) - g(-1, -1) - 2 * g(0, -1) - g(1, -1)
                    result.setRGB(x, y, style.pixel(image.getRGB(x, y), sqrt(gx * gx + gy * gy)))
                }
            }
            return result
        }
    }
}
