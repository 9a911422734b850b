package com.elvalia.imageposterlib.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.imageposterlib.japper.BaseData
import com.elvalia.imageposterlib.model.Origin
import io.reactivex.Single
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import java.io.FileInputStream
import java.io.InputStream

/**
 * Filters the person of the poster with the item's LUT (a lookup image) and/or ACV curve file,
 * rendered by GPUImage. An asset item reads them from the assets, a remote one from the files
 * they were downloaded to.
 */
class GPUImageLoader(context: Context) {

    private val appContext: Context = context.applicationContext

    /**
     * The lookup filter for the LUT, the tone curve filter for the ACV file, both in a group when
     * the item has both; null when it has neither.
     */
    fun createFilter(data: BaseData): GPUImageFilter? {
        val filters = mutableListOf<GPUImageFilter>()
        open(data, data.lutFilePath, data.lutRemoteFilePath)?.use {
            filters.add(GPUImageLookupFilter().apply { bitmap = BitmapFactory.decodeStream(it) })
        }
        open(data, data.acvFilePath, data.acvRemoteFilePath)?.use {
            filters.add(GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(it) })
        }
        return when (filters.size) {
            0 -> null
            1 -> filters[0]
            else -> GPUImageFilterGroup(filters)
        }
    }

    /**
     * Emits [bitmap] with the item's filter applied, or [bitmap] itself when the item has none.
     */
    fun loadFilteredBitmap(bitmap: Bitmap, data: BaseData): Single<Bitmap> {
        return Single.fromCallable {
            val filter = createFilter(data) ?: return@fromCallable bitmap
            GPUImage(appContext).run {
                setFilter(filter)
                getBitmapWithFilterApplied(bitmap)
            }
        }
    }

    private fun open(data: BaseData, path: String?, remoteFilePath: String?): InputStream? {
        if (path.isNullOrEmpty()) return null
        return when (data.origin) {
            Origin.REMOTE -> remoteFilePath?.let { FileInputStream(it) }
            else -> appContext.assets.open(path)
        }
    }
}
