/*
 * Turns one remote JSON URL into a stream of Resource values. download builds a FileBox
 * multi-request from the URLs and maps each FileBox state into a DownloadResponse that holds one
 * item per response and an overall progress. getData then turns the single item into a loading
 * value, an error or the parsed model. One shared destroyed subject ends every stream that getData
 * builds.
 */
package com.elvalia.japperlib.data.source.remote

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.converter.GsonConverter
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadRequest
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadRequestItem
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadResponse
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadResponseItem

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.File

/**
 * Reads JSON models from remote URLs, downloaded (and cached) through [fileBox].
 */
class RemoteDataSource(
    private val gsonConverter: GsonConverter,
    private val fileBox: FileBox
) {

    /**
     * It replays its last signal to new subscribers, so after destroy this instance yields no more
     * data.
     */
    private val destroyed = BehaviorSubject.create<Unit>()

    /**
     * Emits loading while [remoteJsonPath] downloads, then the model read from the file or the
     * error that prevented it.
     */
    fun <JsonModel> getData(remoteJsonPath: String, jsonClassType: Class<JsonModel>): Observable<Resource<JsonModel>> {
        // The request carries exactly one URL. single() throws on any other item count, and
        // onErrorReturn turns that into an error Resource. A failure while reading or parsing the
        // downloaded file ends the same way. In both cases one error value is emitted and the
        // stream completes.
        return download(DownloadRequest(listOf(DownloadRequestItem(remoteJsonPath))))
            .map<Resource<JsonModel>> { downloadResponse ->
                when (val item = downloadResponse.downloadResponseItems.single()) {
                    is DownloadResponseItem.Loading -> Resource.loading(null)
                    is DownloadResponseItem.Error -> Resource.error(null, item.error)
                    is DownloadResponseItem.Success -> Resource.success(
                        File(item.downloadedPath).reader().use { gsonConverter.fromJson(it, jsonClassType) }
                    )
                }
            }
            .onErrorReturn { Resource.error(null, it) }
            .takeUntil(destroyed)
    }

    /**
     * Ends the downloads in progress and those started later.
     */
    fun destroy() {
        // Streams cut off here complete without a final value, so a subscriber may be left with
        // LOADING as the last one.
        destroyed.onNext(Unit)
    }

    /**
     * Overall progress is 1 for Complete and 0 for Error, whatever the items say. getData reads
     * only the items.
     */
    private fun download(downloadRequest: DownloadRequest): Observable<DownloadResponse> {
        // Each URL becomes one FileBox request, and nothing else is passed on.
        val fileBoxRequests = downloadRequest.requestItems.map { FileBoxRequest(it.url) }
        return fileBox.get(FileBoxMultiRequest(fileBoxRequests))
            .toObservable()
            .map { multiResponse ->
                val progress = when (multiResponse) {
                    is FileBoxMultiResponse.Downloading -> multiResponse.progress
                    is FileBoxMultiResponse.Complete -> 1f
                    is FileBoxMultiResponse.Error -> 0f
                }
                // Each response is converted on its own, so a multi-response with mixed states
                // yields mixed items.
                DownloadResponse(multiResponse.fileBoxResponseList.map { toDownloadResponseItem(it) }, progress)
            }
    }

    /**
     * Success carries readableFilePath, which is the file that getData opens.
     */
    private fun toDownloadResponseItem(fileBoxResponse: FileBoxResponse): DownloadResponseItem {
        val url = fileBoxResponse.record.url
        return when (fileBoxResponse) {
            is FileBoxResponse.Downloading -> DownloadResponseItem.Loading(url, fileBoxResponse.progress)
            is FileBoxResponse.Complete -> DownloadResponseItem.Success(url, fileBoxResponse.record.readableFilePath)
            is FileBoxResponse.Error -> DownloadResponseItem.Error(url, fileBoxResponse.throwable)
        }
    }
}
