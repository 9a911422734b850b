package com.elvalia.fontslib.downloader.google

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread

import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

import com.elvalia.fontslib.R
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.FontDownloader
import com.elvalia.fontslib.model.FontItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class GoogleFontDownloader(private val context: Context) :
    FontDownloader {

    private var fontHandler: Handler? = null
    private var handlerThread: HandlerThread? = null

    override fun isSatisfyBy(fontItem: FontItem): Boolean {
        return isGoogleFont(fontItem)
    }

    override fun downloadFont(fontItem: FontItem): Observable<FontDownloadResponse> {
        // The subscription is on the main thread, so requestFont is issued from there.
        return Observable.create<FontDownloadResponse> { emitter ->

            val fontRequest = createFontRequest(getGoogleFontName(fontItem))

            // Each callback emits a single response and completes, so the stream ends on whichever
            // outcome the provider reports first.
            val fontRequestCallback = object : FontsContractCompat.FontRequestCallback() {
                override fun onTypefaceRetrieved(typeface: Typeface?) {
                    super.onTypefaceRetrieved(typeface)
                    val response = FontDownloadResponse.Success(fontItem)
                    response.typeFace = typeface
                    emitter.onNext(response)
                    emitter.onComplete()
                }

                override fun onTypefaceRequestFailed(reason: Int) {
                    super.onTypefaceRequestFailed(reason)
                    // The provider's failure reason code is passed through unchanged, with an
                    // empty message.
                    emitter.onNext(
                        FontDownloadResponse.Error(
                            fontItem,
                            FontDownloadError(reason, "")
                        )
                    )
                    emitter.onComplete()
                }
            }

            try {
                // requestFont returns at once and the outcome arrives later through the callback,
                // so the emitter stays open until that fires. Only exceptions thrown while issuing
                // the request reach the catch block.
                FontsContractCompat.requestFont(
                    context.applicationContext,
                    fontRequest,
                    fontRequestCallback,
                    getFontHandlerThread()
                )
            } catch (exception: Exception) {
                emitter.onNext(
                    FontDownloadResponse.Error(
                        fontItem,
                        FontDownloadError(999, "Can not download font from Google: ${exception.message}")
                    )
                )
                emitter.onComplete()
            }

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Quitting stops the looper. Clearing both fields makes getFontHandlerThread build a fresh
     * thread on the next download. A second destroy finds no thread and does nothing.
     */
    override fun destroy() {
        handlerThread?.let {
            it.quit()
            handlerThread = null
            fontHandler = null
        }
    }

    private fun getFontHandlerThread(): Handler {
        // The thread is started before its looper is read, because HandlerThread.getLooper returns
        // null for a thread that has not started.
        if (fontHandler == null) {
            handlerThread = HandlerThread("fonts")
            handlerThread!!.start()
            fontHandler = Handler(handlerThread!!.looper)
        }
        return fontHandler!!
    }

    private fun createFontRequest(fontName: String): FontRequest {
        return FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            QueryBuilder(fontName).build(),
            R.array.com_google_android_gms_fonts_certs
        )
    }

    private fun isGoogleFont(fontItem: FontItem): Boolean {
        return fontItem.fontUri.startsWith(GOOGLE_PROTOCOL)
    }

    private fun getGoogleFontName(fontItem: FontItem): String {
        return fontItem.fontUri.removePrefix(GOOGLE_PROTOCOL)
    }

    companion object {
        private const val GOOGLE_PROTOCOL = "gf://"
    }
}
