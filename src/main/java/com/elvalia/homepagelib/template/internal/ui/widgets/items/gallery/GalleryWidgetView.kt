/*
 * Shows a horizontal list of gallery items, or a request for storage access when permission is
 * DENIED. updateState stores the latest state and switches between the list and the request. It
 * also applies the card and title colors and hands the items to the adapter. While the stored
 * state is a Success with a further page, scrolling to within NEXT_PAGE_THRESHOLD items of the end
 * calls the next-page listener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateGalleryBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.adapter.GalleryWidgetAdapter

/**
 * The device's photos in a row after the native gallery entry; without storage access it asks for
 * it instead. Scrolling near the end asks for the next page.
 */
internal class GalleryWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateGalleryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = GalleryWidgetAdapter()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var state: GalleryState? = null
    private var loadNextPageListener: (() -> Unit)? = null

    init {
        binding.recyclerViewGallery.layoutManager = layoutManager
        binding.recyclerViewGallery.adapter = adapter
        binding.recyclerViewGallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loading states return here. So once a Loading state is set, scrolling asks for
                // no further page until a Success arrives.
                val current = state as? GalleryState.Success ?: return
                // itemCount includes the native gallery entry. With 30 items, reaching index 25 or
                // later triggers a request, since 25 >= 30 - 5. The listener is called on each
                // scroll event while this holds.
                if (current.hasNextPage &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - NEXT_PAGE_THRESHOLD
                ) {
                    loadNextPageListener?.invoke()
                }
            }
        })
    }

    fun setItemClickListener(itemClickListener: (GalleryState.Item) -> Unit) {
        adapter.itemClickListener = itemClickListener
    }

    fun setAllowPermissionClickListener(listener: () -> Unit) {
        binding.textViewAllowPermission.setOnClickListener { listener() }
    }

    fun setLoadNextPageListener(listener: () -> Unit) {
        loadNextPageListener = listener
    }

    fun updateState(widget: WidgetItem.GalleryWidget) {
        val state = widget.state
        this.state = state
        // Any permission state other than DENIED shows the list.
        val denied = state.permissionState == StoragePermissionState.DENIED
        binding.layoutAllowPermission.isVisible = denied
        binding.recyclerViewGallery.isVisible = !denied
        // backgroundColor and permissionTitleColor are looked up as color resource ids, so they
        // must name existing color resources.
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, state.backgroundColor))
        binding.textViewAllowGalleryTitle.setTextColor(ContextCompat.getColor(context, state.permissionTitleColor))
        adapter.setItemList(state.galleryItems)
    }

    private companion object {
        /**
         * This is the number of items from the end at which the next page is requested.
         */
        const val NEXT_PAGE_THRESHOLD = 5
    }
}
