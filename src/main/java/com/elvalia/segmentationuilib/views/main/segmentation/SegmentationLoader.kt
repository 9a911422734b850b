/*
 * startSegmentation may be called repeatedly. Each call drops the previous run and publishes
 * Running(0). Then, on the io thread, it segments the picture, reports Running(50), saves the
 * mask, computes the mask's opaque bounds and publishes the outcome. The saved file and the
 * Completed result carry the mask and its bounds together.
 */
package com.elvalia.segmentationuilib.views.main.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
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
    /**
     * toSerialized lets the caller's thread and the io thread call onNext without overlapping. The
     * subject never completes, so subscribers keep receiving later runs.
     */
    private val resultSubject = BehaviorSubject.create<SegmentationResult>().toSerialized()
    private val disposables = CompositeDisposable()

    fun getSegmentationResultObservable(): Observable<SegmentationResult> {
        return resultSubject
    }

    fun startSegmentation(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // Disposing the previous run keeps its final result from being published after the new
        // Running(0). A run already inside segment can still emit its own Running(50).
        disposables.clear()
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
        // A null bitmap throws here, and the error handler turns the exception into
        // SegmentationResult.Error.
        requireNotNull(bitmap) { "SegmentationLoader : bitmap is null" }
        val mask = PersonSegmenter.segment(bitmap)
        resultSubject.onNext(SegmentationResult.Running(50f))

        val maskFile = File(cacheDir, "$maskBitmapFileKey.png")
        // The quality value has no effect for lossless PNG. Using the same key again overwrites
        // the previous file.
        FileOutputStream(maskFile).use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }

        return SegmentationResult.Completed(
            bitmap = bitmap,
            segmentedBitmap = mask,
            segmentedBitmapRect = boundsOf(mask),
            maskFilePath = maskFile.absolutePath
        )
    }

    /**
     * Starts from an inverted rect (left = width, right = 0), which Rect treats as empty, so the
     * first union sets it exactly. For example, if only pixel (3, 5) is opaque, the result is
     * Rect(3, 5, 4, 6). A fully transparent mask leaves left >= right and returns an empty Rect.
     */
    private fun boundsOf(mask: Bitmap): Rect {
        val pixels = IntArray(mask.width * mask.height)
        mask.getPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
        val rect = Rect(mask.width, mask.height, 0, 0)
        for (y in 0 until mask.height) {
            for (x in 0 until mask.width) {
                if (Color.alpha(pixels[y * mask.width + x]) == 0) continue
                rect.union(x, y, x + 1, y + 1)
            }
        }
        return if (rect.left < rect.right) rect else Rect()
    }

    fun destroy() {
        // Stops the current run but leaves the subject open, so a later startSegmentation still
        // works.
        disposables.clear()
    }
}
