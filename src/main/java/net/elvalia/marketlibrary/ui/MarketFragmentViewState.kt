package net.elvalia.marketlibrary.ui

import android.view.View

/**
 * The market's pages; the tabs show only when there is more than one.
 */
data class MarketFragmentViewState(val tabs: List<MarketFragmentConfiguration.MarketType>) {

    fun getTabLayoutVisibility(): Int = if (tabs.size > 1) View.VISIBLE else View.GONE
}
