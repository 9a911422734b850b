package com.elvalia.filebox.core

import com.elvalia.errorreporterlib.LyrebirdErrorReporter

import io.reactivex.Flowable
import io.reactivex.Single

import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow

/**
 * FileBox interface
 */
interface FileBox {
    /**
     * Downloads data from given [FileBoxMultiRequest] and returns a [Flowable] response of [FileBoxMultiResponse]
     * [FileBoxMultiResponse] will contain a list of [FileBoxResponse]
     */
    fun get(fileBoxMultiRequest: FileBoxMultiRequest): Flowable<FileBoxMultiResponse>

    fun get(fileBoxRequest: FileBoxRequest): Flowable<FileBoxResponse>

    fun getAsFlow(fileBoxMultiRequest: FileBoxMultiRequest): Flow<FileBoxMultiResponse>

    fun getAsFlow(fileBoxRequest: FileBoxRequest): Flow<FileBoxResponse>

    fun isDownloaded(fileBoxRequest: FileBoxRequest): Single<Boolean>

    fun destroy()

    fun isDestroyed(): Boolean

    companion object {
        fun notifyError(throwable: Throwable) {
            // DNS lookup failures are skipped. Every other throwable goes to
            // LyrebirdErrorReporter, which drops it if no listener is set.
            if (throwable is UnknownHostException) {
                return
            }

            LyrebirdErrorReporter.report(throwable = throwable)
        }
    }
}
