/*
 * Shows folders in a vertical list and reports a tap through onFolderClicked, passing the chosen
 * folder or null. The view owns a ThumbnailLoader sized for 56 dp previews and shares it with
 * FoldersListAdapter, which it fills through setFolders. Detaching from the window cancels
 * whatever the loader still has pending.
 */
package com.elvalia.gallerylib.ui.view.folder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.gallerylib.data.datasource.gallery.folder.GalleryFolderItem
import com.elvalia.gallerylib.databinding.ViewGalleryLibFoldersBinding
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

private const val PREVIEW_SIZE_DP = 56

/**
 * The folder chooser: "all media" first, then each folder. A null folder stands for all media.
 */
class FoldersListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal var onFolderClicked: (GalleryFolderItem?) -> Unit = {}

    private val binding = ViewGalleryLibFoldersBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Preview edge in pixels is 56 dp times the screen density, truncated; at a density of 2.75
     * this gives 154 px.
     */
    private val thumbnailLoader = ThumbnailLoader((PREVIEW_SIZE_DP * resources.displayMetrics.density).toInt())
    /**
     * The lambda reads onFolderClicked on each tap instead of capturing its value now, so a
     * listener assigned after construction still gets the clicks.
     */
    private val adapter = FoldersListAdapter(thumbnailLoader) { onFolderClicked(it) }

    init {
        binding.recyclerViewFolders.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewFolders.adapter = adapter
    }

    internal fun setFolders(folders: List<GalleryFolderItem>) = adapter.setFolders(folders)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thumbnailLoader.cancelAll()
    }
}
