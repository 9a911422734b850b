/*
 * Downloads a URL into the app cache directory and returns it as an RxJava Single of the written
 * file. The work only starts on subscription and makes a blocking OkHttp call on the subscribing
 * thread, so callers choose the scheduler. The call goes through the Firebase Performance wrapper,
 * which records request metrics.
 */
package com.elvalia.stickerlibdata.util.file

import android.content.Context

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloader(
    context: Context
) {

    /**
     * Only the application context is kept, so the downloader holds no reference to a
     * shorter-lived context.
     */
    private val appContext = context.applicationContext

    private val okhttpClient = OkHttpClient.Builder().build()

    fun downloadFile(fileUrl: String): Single<File> {
        val singleOnSubscribe = SingleOnSubscribe<File> {
            try {
                // Files are named from the URL's last segment, so downloading the same name again
                // overwrites the earlier file.
                val file = File(appContext.cacheDir, createFileNameFromUrl(fileUrl))
                val request = Request.Builder().url(fileUrl).build()
                val response = FirebasePerfOkHttpClient.execute(okhttpClient.newCall(request))
                response.use {
                    // A non-2xx status is thrown here and reaches the subscriber through onError
                    // below.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val input = BufferedInputStream(response.body?.byteStream())
                    input.use {
                        val output = FileOutputStream(file)
                        output.use {
                            val data = ByteArray(1024)
                            var count: Int = input.read(data)
                            // read returns -1 at end of stream, which ends the copy loop.
                            while (count >= 0) {
                                output.write(data, 0, count)
                                count = input.read(data)
                            }

                            output.flush()
                            output.close()
                            input.close()
                        }
                    }
                }

                // Success is reported only after the response and streams have been released.
                it.onSuccess(file)
            } catch (error: Exception) {
                it.onError(error)
            }
        }

        // Every subscription repeats the whole download.
        return Single.create(singleOnSubscribe)
    }

    private fun createFileNameFromUrl(url: String): String {
        // For example, ".../stickers/cat.png" gives "STCKR_cat.png". A query string stays in the
        // name. With no slash, lastIndexOf gives -1, so the whole URL is used.
        val fileNameWithExtension = url.substring(url.lastIndexOf("/") + 1)
        return "$PREFIX_FILE_NAME$fileNameWithExtension"
    }

    companion object {
        private const val PREFIX_FILE_NAME = "STCKR_"
    }
}
