/*
 * Sealed load state of one FX item, as the FX loaders emit it. Each variant reports progress on a
 * 0 to 100 scale and exactly one of completed, loading or error. Callers can therefore show
 * progress, an error icon or use the item without knowing which loader produced it.
 */
package com.elvalia.imagefxlib.fxloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagefxlib.japper.FXItem

/**
 * The load state of one FX: asset and empty items are ready at once, remote ones follow their
 * download.
 */
sealed class FXLoadResult(open val fxItem: FXItem) {

    abstract fun getProgress(): Float

    abstract fun isCompleted(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun isError(): Boolean

    class AssetFXLoadResult(override val fxItem: FXItem) : FXLoadResult(fxItem) {
        override fun getProgress(): Float = 100f
        override fun isCompleted(): Boolean = true
        override fun isLoading(): Boolean = false
        override fun isError(): Boolean = false
    }

    class RemoteFXLoadResult(
        override val fxItem: FXItem,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : FXLoadResult(fxItem) {
        /**
         * Downloading progress is scaled by 100 and cut to a whole number, e.g. a progress of
         * 0.457 gives 45f; an error reports 0.
         */
        override fun getProgress(): Float = when (fileBoxMultiResponse) {
            is FileBoxMultiResponse.Downloading -> (fileBoxMultiResponse.progress * 100).toInt().toFloat()
            is FileBoxMultiResponse.Complete -> 100f
            is FileBoxMultiResponse.Error -> 0f
        }

        override fun isCompleted(): Boolean = fileBoxMultiResponse is FileBoxMultiResponse.Complete
        override fun isLoading(): Boolean = fileBoxMultiResponse is FileBoxMultiResponse.Downloading
        override fun isError(): Boolean = fileBoxMultiResponse is FileBoxMultiResponse.Error
    }

    /**
     * Like the asset result, the empty item counts as completed at 100 from the start.
     */
    class EmptyFXLoadResult(override val fxItem: FXItem) : FXLoadResult(fxItem) {
        override fun getProgress(): Float = 100f
        override fun isCompleted(): Boolean = true
        override fun isLoading(): Boolean = false
        override fun isError(): Boolean = false
    }
}
