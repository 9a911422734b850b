/*
 * Tags every shape with its origin and category, puts the remote catalogue's prefix on remote icon
 * and layer paths, then merges the two catalogues category by category. The shape objects passed
 * in are changed in place. Layers, however, are replaced by prefixed copies. The result is built
 * from an insertion-ordered map, so asset categories keep their asset order and remote-only
 * categories follow in remote order.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * Merges the asset and remote spiral catalogues by category id: asset shapes first, then the remote
 * ones the assets lack. Remote paths get the catalogue's prefix; a pro category makes its shapes pro.
 */
class ShapeCombineMapper : CombineMapper<ShapeResponse, ShapeResponse> {

    override fun combine(
        assetModel: ShapeResponse?,
        remoteModel: ShapeResponse?,
        status: Status
    ): ShapeResponse {
        assetModel?.categories?.forEach { category ->
            category.shapes?.forEach {
                it.origin = Origin.ASSET
                it.categoryId = category.id
            }
        }
        // A shape already marked remote is skipped, so combining the same objects again does not
        // prefix their paths twice. The prefix is joined to the path with nothing added between
        // them, and a null path stays null.
        remoteModel?.categories?.forEach { category ->
            category.shapes?.forEach { shape ->
                if (shape.origin == Origin.REMOTE) return@forEach
                shape.origin = Origin.REMOTE
                shape.categoryId = category.id
                shape.iconPath = shape.iconPath?.let { "${remoteModel.prefixUrl}$it" }
                shape.layers = shape.layers?.map {
                    it.copy(layerPath = it.layerPath?.let { path -> "${remoteModel.prefixUrl}$path" })
                }
            }
        }

        // A LinkedHashMap keeps a key's first position when the key is put again. A remote
        // category with an asset category's id therefore takes over that slot without moving.
        val categories = linkedMapOf<Int, Category>()
        assetModel?.categories?.forEach { categories[it.id] = it }
        remoteModel?.categories?.forEach { remoteCategory ->
            val assetCategory = categories[remoteCategory.id]
            if (assetCategory == null) {
                categories[remoteCategory.id] = remoteCategory
            } else {
                val assetShapes = assetCategory.shapes.orEmpty()
                val remoteOnly = remoteCategory.shapes.orEmpty()
                    .filter { remote -> assetShapes.none { it.shapeId == remote.shapeId } }
                // The merged category takes every other field from the remote copy. Example: asset
                // shapes with ids 1 and 2 and remote shapes with ids 2 and 3 give 1, 2, 3, where
                // shape 2 is the asset one.
                categories[remoteCategory.id] = remoteCategory.copy(shapes = assetShapes + remoteOnly)
            }
        }
        // This runs after the merge, so asset shapes placed in a category whose pro is true become
        // pro as well.
        categories.values.filter { it.pro == true }.forEach { category ->
            category.shapes?.forEach { it.pro = true }
        }
        return ShapeResponse(0, "", categories.values.toList())
    }
}
