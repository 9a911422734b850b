/*
 * Describes how far loading of one texture item has got through four uniform flags, so callers
 * need not know where the texture comes from. Remote results read their state from a file box
 * download response, while asset and empty results always report complete at 100 with no loading
 * or error. The bitmap loader factory picks its loader from the subtype.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

sealed class TextureLoadResult(open val textureItem: TextureItem) {

    abstract val progress: Float
    abstract val isCompleted: Boolean
    abstract val isLoading: Boolean
    abstract val isError: Boolean

    /**
     * Wraps the file box response for a batch of downloads; exactly one of the three flags below
     * is true, because each checks one of the response subtypes that the when covers.
     */
    class RemoteTextureLoadResult(override val textureItem: TextureItem,
                                  val fileBoxMultiResponse: FileBoxMultiResponse) : TextureLoadResult(textureItem) {
        /**
         * Downloading progress is scaled by 100 and truncated, so 0.457 becomes 45.0; Complete
         * gives 100 and Error drops back to 0.
         */
        override val progress: Float
            get() = when (fileBoxMultiResponse) {
                is FileBoxMultiResponse.Downloading -> (fileBoxMultiResponse.progress * 100).toInt().toFloat()
                is FileBoxMultiResponse.Complete -> 100.0f
                is FileBoxMultiResponse.Error -> 0.0f
            }

        override val isCompleted: Boolean
            get() = fileBoxMultiResponse is FileBoxMultiResponse.Complete

        override val isLoading: Boolean
            get() = fileBoxMultiResponse is FileBoxMultiResponse.Downloading

        override val isError: Boolean
            get() = fileBoxMultiResponse is FileBoxMultiResponse.Error

    }

    class AssetTextureLoadResult(override val textureItem: TextureItem) : TextureLoadResult(textureItem) {

        override val progress: Float
            get() = 100.0f

        override val isCompleted: Boolean
            get() = true

        override val isLoading: Boolean
            get() = false

        override val isError: Boolean
            get() = false
    }

    class EmptyTextureLoadResult(override val textureItem: TextureItem) : TextureLoadResult(textureItem) {

        override val progress: Float
            get() = 100.0f

        override val isCompleted: Boolean
            get() = true

        override val isLoading: Boolean
            get() = false

        override val isError: Boolean
            get() = false
    }

}
