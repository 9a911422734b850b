/*
 * Models the load state of one chosen mask as a sealed type. The base class reports ready at once:
 * progress 100, completed, neither loading nor failed. Only the remote subclass reads its
 * FileBoxMultiResponse to report download progress and status. MaskLoader emits these values, and
 * the list items read them for the progress text and icons.
 */
package com.elvalia.doubleexposurelib.maskloader

import com.elvalia.doubleexposurelib.japper.MaskItem
import com.elvalia.filebox.core.FileBoxMultiResponse

/**
 * The state of one chosen mask: an asset or the "none" item is ready at once, a remote one is
 * ready when its download is complete.
 */
sealed class MaskLoadResult(open val maskItem: MaskItem) {

    class AssetMaskLoadResult(override val maskItem: MaskItem) : MaskLoadResult(maskItem)

    class RemoteMaskLoadResult(
        override val maskItem: MaskItem,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : MaskLoadResult(maskItem) {

        /**
         * The progress is a percentage with its fraction dropped, e.g. a progress of 0.427 gives
         * 42.7, then 42.
         */
        override fun getProgress(): Float = when (fileBoxMultiResponse) {
            is FileBoxMultiResponse.Downloading -> (fileBoxMultiResponse.progress * 100F).toInt().toFloat()
            is FileBoxMultiResponse.Complete -> 100F
            is FileBoxMultiResponse.Error -> 0F
        }

        override fun isCompleted() = fileBoxMultiResponse is FileBoxMultiResponse.Complete

        override fun isLoading() = fileBoxMultiResponse is FileBoxMultiResponse.Downloading

        override fun isError() = fileBoxMultiResponse is FileBoxMultiResponse.Error
    }

    class EmptyMaskLoadResult(override val maskItem: MaskItem) : MaskLoadResult(maskItem)

    open fun getProgress(): Float = 100F

    open fun isCompleted(): Boolean = true

    open fun isLoading(): Boolean = false

    open fun isError(): Boolean = false
}
