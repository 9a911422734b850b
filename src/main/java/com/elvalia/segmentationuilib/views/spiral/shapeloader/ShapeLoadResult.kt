package com.elvalia.segmentationuilib.views.spiral.shapeloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.segmentationuilib.views.spiral.japper.Shape

/**
 * A spiral ready to have its layers read: from the assets, downloaded (or downloading), or none.
 */
sealed class ShapeLoadResult(open val shape: Shape) {

    class AssetShapeLoadResult(override val shape: Shape) : ShapeLoadResult(shape)

    class RemoteShapeLoadResult(
        override val shape: Shape,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : ShapeLoadResult(shape)

    class EmptyShapeLoadResult(override val shape: Shape) : ShapeLoadResult(shape)

    fun isLoading() = this is RemoteShapeLoadResult && fileBoxMultiResponse is FileBoxMultiResponse.Downloading

    fun isError() = this is RemoteShapeLoadResult && fileBoxMultiResponse is FileBoxMultiResponse.Error
}
