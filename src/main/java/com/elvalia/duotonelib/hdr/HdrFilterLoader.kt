/*
 * Produces an HDR-filtered copy of a bitmap together with its segmentation mask, and reports
 * progress as HdrResult values on a BehaviorSubject. The constructor already subscribes to the
 * SegmentationLoader on the io scheduler. Callers subscribe to getHdrResultObservable and then
 * call setBitmap. Running and Error results pass straight through, while Completed results are
 * filtered here. A late subscriber still receives the latest state, and destroy stops both the
 * subscription and the loader.
 */
package com.elvalia.duotonelib.hdr

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.duotonelib.segmentation.SegmentationLoader
import com.elvalia.duotonelib.segmentation.SegmentationResult
import com.elvalia.hdrlightlib.HdrLightHelper
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class HdrFilterLoader(context: Context) {

    private val segmentationLoader: SegmentationLoader
    private val filterCombineHelper: HdrLightHelper
    private val hdrResultSubject: BehaviorSubject<HdrResult>
    private var disposable: Disposable

    init {

        val appContext = context.applicationContext

        segmentationLoader = SegmentationLoader(appContext)
        filterCombineHelper = HdrLightHelper(context)
        hdrResultSubject = BehaviorSubject.create()
        disposable =
            segmentationLoader.segmentationResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    when (it) {
                        is SegmentationResult.Running -> {
                            hdrResultSubject.onNext(HdrResult.Running)
                        }
                        is SegmentationResult.Error -> {
                            hdrResultSubject.onNext(HdrResult.Error(it.throwable))
                        }
                        is SegmentationResult.Completed -> {
                            handleCompletedSegmentationResult(it)
                        }
                    }
                }, {
                    // A failing segmentation stream becomes an HdrResult.Error instead of an
                    // unhandled error, and no further segmentation results arrive after it.
                    hdrResultSubject.onNext(HdrResult.Error(it))
                })
    }

    fun getHdrResultObservable(): BehaviorSubject<HdrResult> {
        return hdrResultSubject
    }

    fun setBitmap(
        bitmap: Bitmap?,
        maskBitmapFileKey: String
    ) {
        segmentationLoader.startSegmentation(
            bitmap,
            maskBitmapFileKey
        )
    }

    private fun handleCompletedSegmentationResult(segmentationResult: SegmentationResult.Completed) {
        // Both bitmaps are needed. The message records which one was null; for example, a missing
        // bitmap alone gives "original bitmap : (null) true , segmentedBitmap : (null) false".
        if (segmentationResult.bitmap == null ||
            segmentationResult.segmentedBitmap == null
        ) {
            hdrResultSubject.onNext(
                HdrResult.Error(
                    Throwable(
                        "original bitmap : (null) "
                                + (segmentationResult.bitmap == null)
                                + " , segmentedBitmap : (null) "
                                + (segmentationResult.segmentedBitmap == null)
                    )
                )
            )
            return
        }

        // The return value of applyHdr is unused and bitmapCombine itself is emitted, so the
        // filter must act on this mutable copy. The segmentation bitmap stays untouched.
        val bitmapCombine = segmentationResult.bitmap.copy(Bitmap.Config.ARGB_8888, true)
        filterCombineHelper.applyHdr(bitmapCombine, 34)

        hdrResultSubject.onNext(
            HdrResult.Completed(
                hdrAppliedBitmap = bitmapCombine,
                maskBitmap = segmentationResult.segmentedBitmap,
                maskFilePath = segmentationResult.maskFilePath
            )
        )
    }

    fun destroy() {
        // Disposing first keeps any further segmentation results from reaching the subject while
        // the loader is being torn down.
        disposable.disposeIfNeed()
        segmentationLoader.destroy()
    }
}
