// Stands in for the remote sketch service (the server behind SketchViewModel's sketch.service.url
// setting), which turns a photo into line art: a small HTTP server on 127.0.0.1 that takes the
// photo in a POST and answers an SVG of its edges (Sobel edge detection, one filled run per row of
// edge pixels).
package com.elvalia.sketchstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.awt.image.BufferedImage
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Answers `POST <url>` with a JPEG or PNG body by the line art of that image, `400` when the body is
 * no image. Point the app at it with
 * `System.setProperty(SketchViewModel.SKETCH_SERVICE_URL_PROPERTY, server.url)`.
 */
class LocalSketchServer private constructor(private val server: HttpServer) {

    val url: String
        get() = "http://127.0.0.1:${server.address.port}$PATH"

    /**
     * The number of photos turned into line art so far.
     */
    @Volatile
    var requestCount = 0
        private set

    fun stop() {
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val image = if (exchange.requestMethod == "POST") ImageIO.read(exchange.requestBody) else null
        if (image == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1)
            return
        }
        requestCount++
        val bytes = lineArtSvg(image).toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/svg+xml")
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        private const val PATH = "/sketch"

        /** The longer side the edges are found at. */
        private const val WORK_SIZE = 256

        /** The longer side of the SVG document. */
        private const val DOCUMENT_SIZE = 2048

        private const val MIN_EDGE_STRENGTH = 48.0

        fun start(): LocalSketchServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val sketchServer = LocalSketchServer(server)
            server.createContext(PATH) { exchange -> exchange.use { sketchServer.serve(it) } }
            server.start()
            return sketchServer
        }

        /**
         * The edges of [image] as one SVG path of filled runs, in a document whose longer side is
         * [DOCUMENT_SIZE] units.
         */
        fun lineArtSvg(image: BufferedImage): String {
            val step = max(1, ceil(max(image.width, image.height) / WORK_SIZE.toDouble()).toInt())
            val width = max(1, image.width / step)
            val height = max(1, image.height / step)
            val gray = DoubleArray(width * height) { index ->
                val rgb = image.getRGB((index % width) * step, (index / width) * step)
                0.299 * (rgb shr 16 and 0xff) + 0.587 * (rgb shr 8 and 0xff) + 0.114 * (rgb and 0xff)
            }

            val magnitude = DoubleArray(width * height)
            for (y in 1 until height - 1) {
                for (x in 1 until width - 1) {
                    fun g(dx: Int, dy: Int) = gray[(y + dy) * width + x + dx]
                    val gx = g(1, -1) + 2 * g(1, 0) + g(1, 1) - g(-1, -1) - 2 * g(-1, 0) - g(-1, 1)
                    val gy = g(-1, 1) + 2 * g(0, 1) + g(1, 1) - g(-1, -1) - 2 * g(0, -1) - g(1, -1)
                    magnitude[y * width + x] = sqrt(gx * gx + gy * gy)
                }
            }
            val mean = magnitude.average()
            val deviation = sqrt(magnitude.sumOf { (it - mean) * (it - mean) } / magnitude.size)
            val threshold = max(MIN_EDGE_STRENGTH, mean + 1.5 * deviation)

            val unit = DOCUMENT_SIZE.toDouble() / max(width, height)
            val path = StringBuilder()
            for (y in 0 until height) {
                var x = 0
                while (x < width) {
                    if (magnitude[y * width + x] <= threshold) {
                        x++
                        continue
                    }
                    val start = x
                    while (x < width && magnitude[y * width + x] > threshold) x++
                    val runWidth = (x - start) * unit
                    path.append("M${fmt(start * unit)} ${fmt(y * unit)}h${fmt(runWidth)}v${fmt(unit)}h-${fmt(runWidth)}z")
                }
            }
            val documentWidth = fmt(width * unit)
            val documentHeight = fmt(height * unit)
            return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"$documentWidth\" height=\"$documentHeight\" " +
                "viewBox=\"0 0 $documentWidth $documentHeight\"><path d=\"$path\"/></svg>"
        }

        private fun fmt(value: Double) = "%.1f".format(java.util.Locale.US, value)
    }
}
