/*
 * Each single get waits for the one clean-up pass, reads the url's record (a failed read becomes
 * an empty record), then answers from disk with a fresh read time or streams a download that
 * reports progress, stores the file and saves its record. A multi get merges the single streams
 * with combineLatest and folds each set of latest states into one batch state. The destroyed
 * processor is the switch that cuts every get short.
 */
package com.elvalia.filebox.core

import com.elvalia.filebox.recorder.RecordReliabilityChecker
import com.elvalia.filebox.recorder.Recorder

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Serves each url from [directory] while its [Record] is reliable (file present, time to live not
 * elapsed), and downloads it over HTTP otherwise. Failures end in an Error response and go to
 * [FileBox.notifyError].
 */
internal class FileBoxImpl(
    private val directory: File,
    private val recorder: Recorder,
    private val reliabilityChecker: RecordReliabilityChecker<Record>
) : FileBox {

    /**
     * Starts false; destroy pushes true. Each get ends on the first true it sees, and since a
     * BehaviorProcessor replays its current value, a get made after destroy ends at once.
     */
    private val destroyed = BehaviorProcessor.createDefault(false)

    /**
     * Deletes the files and records that are no longer reliable. Runs once; every get waits for it,
     * so it never removes a file that a get has just downloaded.
     */
    private val cleanUp: Completable = recorder.readAll()
        .flatMapCompletable { records ->
            val unreliableRecords = records.filterNot { reliabilityChecker.isReliable(it) }
            unreliableRecords.forEach { File(it.originalFilePath).delete() }
            recorder.delete(unreliableRecords)
        }
        .doOnError { FileBox.notifyError(it) }
        .onErrorComplete()
        .subscribeOn(Schedulers.io())
        .cache()

    init {
        // Starting it here runs the clean-up once; cache() replays its completion to every later
        // get instead of running it again.
        cleanUp.subscribe()
    }

    override fun get(fileBoxMultiRequest: FileBoxMultiRequest): Flowable<FileBoxMultiResponse> {
        val requests = fileBoxMultiRequest.fileBoxRequestList
        // combineLatest over no sources would complete without emitting, so an empty batch answers
        // Complete directly.
        if (requests.isEmpty()) {
            return Flowable.just(FileBoxMultiResponse.Complete(emptyList()))
        }

        // The batch ends with its first Complete or Error state.
        return Flowable.combineLatest(
            requests.map { get(it) },
            Function<Array<Any>, FileBoxMultiResponse> { latest ->
                toMultiResponse(latest.map { it as FileBoxResponse })
            }
        ).takeUntil { it !is FileBoxMultiResponse.Downloading }
    }

    override fun get(fileBoxRequest: FileBoxRequest): Flowable<FileBoxResponse> {
        val url = fileBoxRequest.url
        return cleanUp.andThen(
            recorder.read(url)
                .onErrorReturn { Record.empty(url) }
                .flatMapPublisher { record ->
                    if (reliabilityChecker.isReliable(record)) {
                        readFromCache(record)
                    } else {
                        download(url)
                    }
                }
        )
            .onErrorReturn { throwable ->
                FileBox.notifyError(throwable)
                // An error from the cache update or the download becomes one Error state with an
                // empty record, after which the stream completes.
                FileBoxResponse.Error(Record.empty(url), throwable)
            }
            .subscribeOn(Schedulers.io())
            .takeUntil(destroyed.filter { it })
    }

    override fun getAsFlow(fileBoxMultiRequest: FileBoxMultiRequest): Flow<FileBoxMultiResponse> =
        get(fileBoxMultiRequest).asFlow()

    override fun getAsFlow(fileBoxRequest: FileBoxRequest): Flow<FileBoxResponse> =
        get(fileBoxRequest).asFlow()

    /**
     * Does not wait for the clean-up or touch the read time; a failed read counts as not
     * downloaded.
     */
    override fun isDownloaded(fileBoxRequest: FileBoxRequest): Single<Boolean> =
        recorder.read(fileBoxRequest.url)
            .map { reliabilityChecker.isReliable(it) }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())

    /**
     * Stops the gets in progress; later gets end without a response.
     */
    override fun destroy() {
        destroyed.onNext(true)
    }

    override fun isDestroyed(): Boolean = destroyed.value == true

    private fun readFromCache(record: Record): Flowable<FileBoxResponse> {
        val readTime = System.currentTimeMillis()
        // The Complete comes only after the stored read time is updated, and carries the same
        // readTime, so the record returned matches the row.
        return recorder.updateLastReadTime(record.url, readTime)
            .andThen(Flowable.just<FileBoxResponse>(FileBoxResponse.Complete(record.copy(lastReadDate = readTime))))
    }

    /**
     * Blocking I/O runs on the subscribing thread, the io scheduler in get; LATEST keeps only the
     * newest undelivered state for a slow consumer.
     */
    private fun download(url: String): Flowable<FileBoxResponse> = Flowable.create({ emitter ->
        val emptyRecord = Record.empty(url)
        emitter.onNext(FileBoxResponse.Downloading(emptyRecord, 0f))

        // For a url ending in "img/b.png?v=2" this gives "b.png" and the extension "png"; a name
        // with no dot gets an empty extension and a file with no suffix.
        val fileName = url.substringAfterLast('/').substringBefore('?')
        val fileExtension = fileName.substringAfterLast('.', "")
        // A name-based UUID of the url bytes, so the same url always maps to the same file name.
        val encodedFileName = UUID.nameUUIDFromBytes(url.toByteArray()).toString()
        directory.mkdirs()
        val file = File(directory, if (fileExtension.isEmpty()) encodedFileName else "$encodedFileName.$fileExtension")
        // Written beside the file and moved over it when complete, so a reader never sees half a file.
        val partFile = File.createTempFile(encodedFileName, ".part", directory)

        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            val contentLength = connection.contentLengthLong
            connection.inputStream.use { input ->
                partFile.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var written = 0L
                    var lastPercent = 0
                    // Checked before each read, so a cancelled subscription stops the copy within
                    // one buffer.
                    while (!emitter.isCancelled) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        written += count
                        // With contentLength 200000, 8192 bytes written give 819200 / 200000 = 4
                        // percent; an unknown length (-1) keeps percent at 0.
                        val percent = if (contentLength > 0) (written * 100 / contentLength).toInt() else 0
                        if (percent > lastPercent) {
                            lastPercent = percent
                            emitter.onNext(FileBoxResponse.Downloading(emptyRecord, percent / 100f))
                        }
                    }
                }
            }
            if (emitter.isCancelled) {
                partFile.delete()
                return@create
            }
            if (!partFile.renameTo(file)) {
                throw IOException("Cannot move the download of $url to ${file.path}")
            }

            val now = System.currentTimeMillis()
            val record = Record(
                url = url,
                originalFilePath = file.path,
                fileName = fileName,
                encodedFileName = encodedFileName,
                fileExtension = fileExtension,
                createdDate = now,
                lastReadDate = now,
                etag = connection.getHeaderField("ETag") ?: "",
                fileTotalLength = file.length()
            )
            // Blocks until the row is stored, so a get that follows the Complete finds the record;
            // a failure throws into the catch below.
            recorder.create(record).blockingAwait()
            emitter.onNext(FileBoxResponse.Complete(record))
            emitter.onComplete()
        } catch (exception: Exception) {
            partFile.delete()
            // tryOnError drops the error if the subscriber has already cancelled rather than
            // handing it to the global error handler.
            emitter.tryOnError(exception)
        } finally {
            connection?.disconnect()
        }
    }, BackpressureStrategy.LATEST)

    private fun toMultiResponse(responses: List<FileBoxResponse>): FileBoxMultiResponse {
        val error = responses.firstOrNull { it is FileBoxResponse.Error } as FileBoxResponse.Error?
        return when {
            // Any Error decides the batch; for [Complete, Downloading 0.5, Downloading 0.2] the
            // else branch gives (1 + 0.5 + 0.2) / 3 ≈ 0.57, a finished file counting as 1.
            error != null -> FileBoxMultiResponse.Error(responses, error.throwable)
            responses.all { it is FileBoxResponse.Complete } -> FileBoxMultiResponse.Complete(responses)
            else -> FileBoxMultiResponse.Downloading(
                responses,
                responses.map { if (it is FileBoxResponse.Downloading) it.progress else 1f }.average().toFloat()
            )
        }
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
    }
}
