/*
 * Merges the two catalogue JSONs into one list tagged by origin, and assets win on duplicate ids,
 * so a remote drip whose id is also in the assets is dropped. A null side counts as empty, so
 * either JSON alone still gives its drips, and status is not read.
 */
package com.elvalia.imagedriplib.view.drip.japper

import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * The asset drips first, then the remote drips whose ids the assets lack, with their URLs made
 * whole from the remote prefix.
 */
class DripCombineMapper : CombineMapper<DripResponse, List<DripDataModel>> {

    override fun combine(
        assetModel: DripResponse?,
        remoteModel: DripResponse?,
        status: Status
    ): List<DripDataModel> {
        val assetDrips = assetModel?.drips.orEmpty()
        val assetIds = assetDrips.map { it.dripId }.toSet()
        val prefix = remoteModel?.urlPrefix.orEmpty()
        val remoteDrips = remoteModel?.drips.orEmpty()
            .filter { it.dripId !in assetIds }
            .map { drip ->
                drip.copy(
                    dripUrl = drip.dripUrl?.let { prefix + it },
                    shadowUrl = drip.shadowUrl?.let { prefix + it },
                    iconPath = drip.iconPath?.let { prefix + it }
                )
            }
        return assetDrips.map { DripDataModel(it, Origin.ASSET) } +
            remoteDrips.map { DripDataModel(it, Origin.REMOTE) }
    }
}
