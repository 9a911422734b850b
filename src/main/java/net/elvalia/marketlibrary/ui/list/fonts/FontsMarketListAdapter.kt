/*
 * Shows font market entries in a RecyclerView, one row per FontsMarketItemViewState, with each
 * row's views filled by data binding. The caller replaces the whole list through
 * setItemViewStateList and sets the row-tap and download-tap callbacks. Each holder copies those
 * callbacks when it is created, so set them before the RecyclerView starts creating rows.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.databinding.ItemFontsBinding

class FontsMarketListAdapter : RecyclerView.Adapter<FontsMarketListAdapter.FontItemViewHolder>() {

    //item click
    var itemClickListener: ((FontsMarketItemViewState) -> Unit)? = null

    //download button click
    var itemDownloadClickListener: ((FontsMarketItemViewState) -> Unit)? = null

    //list that carries viewstate
    private val itemViewStateList: MutableList<FontsMarketItemViewState> = mutableListOf()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again. notifyDataSetChanged then redraws every row, because no
     * per-item change is worked out.
     */
    fun setItemViewStateList(itemViewStateList: List<FontsMarketItemViewState>) {
        this.itemViewStateList.clear()
        this.itemViewStateList.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder {
        // Reads the listener values at this moment. A holder keeps whichever listeners were set
        // when it was made, and a null listener means that tap does nothing.
        return FontItemViewHolder.create(parent, itemClickListener, itemDownloadClickListener)
    }

    override fun getItemCount() = itemViewStateList.size

    override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {
        // position indexes straight into the list, and getItemCount reports that list's size, so
        // the position stays in range.
        holder.bind(itemViewStateList[position])
    }

    class FontItemViewHolder(
        private val binding: ItemFontsBinding,
        private val itemClickListener: ((FontsMarketItemViewState) -> Unit)?,
        private val itemDownloadClickListener: ((FontsMarketItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(
                parent: ViewGroup,
                itemClickListener: ((FontsMarketItemViewState) -> Unit)?,
                itemDownloadClickListener: ((FontsMarketItemViewState) -> Unit)?
            ): FontItemViewHolder {
                val binding = parent.inflateAdapterItem<ItemFontsBinding>(R.layout.item_fonts)

                return FontItemViewHolder(binding, itemClickListener, itemDownloadClickListener)
            }
        }

        /**
         * The handlers are set once per holder and read the binding's current viewState at click
         * time, so a recycled holder reports the item it shows now. The !! throws if a tap arrives
         * before bind has run.
         */
        init {
            binding.layoutFontItem.setOnClickListener {
                itemClickListener?.invoke(binding.viewState!!)
            }

            binding.layoutTagDownload.setOnClickListener {
                itemDownloadClickListener?.invoke(binding.viewState!!)
            }
        }

        fun bind(fontsMarketItemViewState: FontsMarketItemViewState) {
            // executePendingBindings applies the new state at once instead of on the next frame,
            // so a recycled row never shows the previous item's data.
            binding.viewState = fontsMarketItemViewState
            binding.executePendingBindings()
        }
    }
}
