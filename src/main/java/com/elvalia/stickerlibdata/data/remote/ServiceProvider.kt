/*
 * Builds and caches one Retrofit StickerService whose base URL is CommonLibrary's CDN base URL
 * plus a fixed path, and rebuilds it when that URL changes. All services share one OkHttpClient.
 */
package com.elvalia.stickerlibdata.data.remote

import com.elvalia.common_libs.CommonLibrary
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceProvider {
    const val API_DIRECTORY_COLLECTIONS = "collection/"

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    @Volatile
    private var cachedStickerService: StickerService? = null

    @Volatile
    private var cachedBaseUrl: String? = null

    /**
     * This value is recomputed on every read, so a changed CDN base URL takes effect on the next
     * stickerService access.
     */
    val apiUrl: String
        get() {
            return CommonLibrary.getCdnBaseUrl() + "/stickerkeyboard/v2/"
        }

    val stickerService: StickerService
        get() {
            val currentApiUrl = apiUrl
            // The URL is read outside the lock, but the cache check and the rebuild both run
            // inside it, so two threads cannot interleave their writes to the cached service and
            // URL.
            synchronized(this) {
                // Reuse the cached service unless the base URL has changed.
                val service = cachedStickerService
                if (service != null && cachedBaseUrl == currentApiUrl) {
                    return service
                }

                return Retrofit.Builder()
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(currentApiUrl)
                    .build()
                    .create(StickerService::class.java)
                    .also {
                        cachedBaseUrl = currentApiUrl
                        cachedStickerService = it
                    }
            }
        }
}
