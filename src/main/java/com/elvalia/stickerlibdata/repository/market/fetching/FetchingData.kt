/*
 * Holds a market id with its downloaded and total collection item counts.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

data class FetchingData(
    val marketId: String,
    val downloadedCollectionItemCount: Int,
    val totalCollectionItemCount: Int
)
