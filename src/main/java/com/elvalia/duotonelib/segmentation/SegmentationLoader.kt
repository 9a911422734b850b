/*
 * Runs the person segmenter on an I/O thread and saves its mask as a PNG in the app's cache
 * directory. Progress and outcome all flow through one subject, so callers subscribe to
 * segmentationResultObservable and call startSegmentation.
 */
package com.elvalia.duotonelib.segmentation

import android.content.Context
import android.graphics.Bitmap
import device.segmentation.PersonSegmenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileOutputStream

/**
 * Segments the person out of a picture off the main thread, writes the mask to
 * cacheDir/<maskBitmapFileKey>.png and emits [SegmentationResult.Running], then
 * [SegmentationResult.Completed] or [SegmentationResult.Error]. New subscribers get the latest result.
 */
class SegmentationLoader(context: Context) {

    private val cacheDir: File = context.applicationContext.cacheDir
    private val resultSubject = BehaviorSubject.create<SegmentationResult>()
    private val disposables = CompositeDisposable()

    val segmentationResultObservable: Observable<SegmentationResult>
        get() = resultSubject

    fun startSegmentation(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // Emitted on the calling thread before any work starts, so observers see Running at once.
        resultSubject.onNext(SegmentationResult.Running(0f))
        disposables.add(
            Observable.fromCallable { segment(bitmap, maskBitmapFileKey) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { resultSubject.onNext(it) },
                    { resultSubject.onNext(SegmentationResult.Error(it)) }
                )
        )
    }

    private fun segment(bitmap: Bitmap?, maskBitmapFileKey: String): SegmentationResult {
        // A null bitmap throws here inside fromCallable and reaches subscribers as Error.
        requireNotNull(bitmap) { "SegmentationLoader : bitmap is null" }
        val mask = PersonSegmenter.segment(bitmap)
        resultSubject.onNext(SegmentationResult.Running(50f))
        val maskFile = File(cacheDir, "$maskBitmapFileKey.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(maskFile).use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return SegmentationResult.Completed(bitmap, mask, maskFile.absolutePath)
    }

    fun destroy() {
        // Cancels any segmentation still running; the subject keeps its last value.
        disposables.clear()
    }
}
