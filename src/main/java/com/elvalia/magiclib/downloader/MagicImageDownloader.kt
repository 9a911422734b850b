package com.elvalia.magiclib.downloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the photo to the magic service and downloads the image it makes in the chosen style,
 * reporting the download's progress.
 */
class MagicImageDownloader {

    /**
     * Progress from 0, then the styled image; an error when the service can't be reached, answers
     * otherwise than OK or sends no image.
     */
    fun download(photo: Bitmap, magicId: String): Observable<MagicDownloadResult> {
        return Observable.create { emitter ->
            val connection = URL("${getMagicServiceUrl()}?style=$magicId").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "image/jpeg")
                emitter.onNext(MagicDownloadResult.Downloading(0))
                connection.outputStream.use { photo.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("Magic service answered ${connection.responseCode}")
                }
                val length = connection.contentLengthLong
                val bytes = ByteArrayOutputStream()
                val buffer = ByteArray(BUFFER_SIZE)
                connection.inputStream.use { input ->
                    while (!emitter.isDisposed) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        bytes.write(buffer, 0, read)
                        if (length > 0) {
                            emitter.onNext(MagicDownloadResult.Downloading((bytes.size() * 100 / length).toInt()))
                        }
                    }
                }
                val bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size())
                    ?: throw IOException("Magic service sent no image")
                emitter.onNext(MagicDownloadResult.Completed(bitmap))
                emitter.onComplete()
            } catch (e: IOException) {
                emitter.tryOnError(e)
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {
        /**
         * The setting (a system property) that names the magic service's URL.
         */
        const val MAGIC_SERVICE_URL_PROPERTY = "magic.service.url"

        private const val DEFAULT_MAGIC_SERVICE_URL = "http://127.0.0.1:8767/magic"
        private const val JPEG_QUALITY = 90
        private const val BUFFER_SIZE = 8 * 1024

        fun getMagicServiceUrl(): String =
            System.getProperty(MAGIC_SERVICE_URL_PROPERTY, DEFAULT_MAGIC_SERVICE_URL)
    }
}
