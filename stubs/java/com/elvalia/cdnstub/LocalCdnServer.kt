// Stands in for the app's CDN (the server behind CdnConfig / CommonLibrary.getCdnBaseUrl()):
// a small static file server on 127.0.0.1 for the files under cdn/ on the class path (stubs/cdn/).
package com.elvalia.cdnstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Serves GET requests for `<baseUrl>/<path>` with the class-path resource `cdn/<path>`, 404 when
 * there is none. Point the app at it with
 * `System.setProperty(CdnConfig.BASE_URL_PROPERTY, server.baseUrl)`.
 */
class LocalCdnServer private constructor(private val server: HttpServer) {

    /**
     * Base URL without a trailing slash, e.g. `http://127.0.0.1:40123`.
     */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
    }

    companion object {

        /**
         * Stands in a served JSON file for this server's base URL.
         */
        const val BASE_URL_TOKEN = "{cdn_base_url}"

        /**
         * Starts a server on a free port of 127.0.0.1.
         */
        fun start(): LocalCdnServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange -> exchange.use { serve(it) } }
            server.start()
            return LocalCdnServer(server)
        }

        private fun serve(exchange: HttpExchange) {
            val path = exchange.requestURI.path
            var bytes = if (exchange.requestMethod == "GET" && !path.contains("..")) {
                LocalCdnServer::class.java.classLoader?.getResourceAsStream("cdn$path")?.use { it.readBytes() }
            } else {
                null
            }
            // JSON files name other files of the CDN by its address, which this server writes in.
            if (bytes != null && path.endsWith(".json")) {
                bytes = String(bytes).replace(BASE_URL_TOKEN, "http://127.0.0.1:${exchange.localAddress.port}").toByteArray()
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1)
                return
            }
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}
