package net.elvalia.marketlibrary.ui

import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * What the market's pages ask of the market: open an item's detail page, close the market with
 * an item chosen, or offer the subscription for an item.
 */
interface MarketDetailCallbacks {

    fun onDetailRequested(marketDetailModel: MarketDetailModel)

    fun onDetailClosed(marketDetailModel: MarketDetailModel)

    fun onDetailPurchaseRequested(marketDetailModel: MarketDetailModel)
}
