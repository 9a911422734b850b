/*
 * updateItems sets the list of tabs. getCount, getItem, getItemId and getPageTitle all index into
 * that list by position. A click on a sticker page becomes a MarketDetailModel.Sticker and goes to
 * the pages' parent fragment, if it implements MarketDetailCallbacks.
 */
package net.elvalia.marketlibrary.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elvalia.android_core.data.Status
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.MarketFragmentConfiguration.MarketType
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketFragment
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * The market's pages, one per market type. A page's item opens its detail through the market,
 * the pages' parent fragment.
 */
class MarketPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs = listOf<MarketType>()

    fun updateItems(tabs: List<MarketType>) {
        // Lists are compared element by element, so an equal list skips notifyDataSetChanged and
        // leaves the pages as they are.
        if (tabs == this.tabs) return
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    /**
     * FragmentPagerAdapter calls this only when no fragment with this position's item id exists
     * yet.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        MarketType.STICKER -> StickersMarketFragment()
        MarketType.FONTS -> FontsMarketFragment()
    }

    // A page the system restored is not made by getItem: its listener is set on each instantiation.
    override fun instantiateItem(container: ViewGroup, position: Int): Any = super.instantiateItem(container, position).apply {
        // Fonts pages get no click listener here.
        if (this !is StickersMarketFragment) return@apply
        // The flag is true when the item is ready to use, or when its download status is SUCCESS.
        // Otherwise it is false, including when downloadFetchingData is null. If the parent
        // fragment is missing or does not implement the callbacks, the click is dropped.
        onItemClickListener = { itemViewState ->
            (parentFragment as? MarketDetailCallbacks)?.onDetailRequested(
                MarketDetailModel.Sticker(
                    itemViewState.marketItem,
                    itemViewState.isReadyToUse() ||
                        itemViewState.downloadFetchingData?.status == Status.SUCCESS
                )
            )
        }
    }

    /**
     * The ordinal serves as a stable id (STICKER 0, FONTS 1), so reordering the tabs does not
     * change a type's id. Reordering the enum itself does.
     */
    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    /**
     * The title depends only on the type, not on the position.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (tabs[position]) {
            MarketType.STICKER -> R.string.marketlib_tab_stickers
            MarketType.FONTS -> R.string.marketlib_tab_fonts
        }
    )
}
