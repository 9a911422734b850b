/*
 * Lists the folders below an extra leading "all media" row, so adapter positions are one ahead of
 * folder indices. A click reports that row's folder, or null for the first row, which is the view
 * model's value for all folders.
 */
package com.elvalia.gallerylib.ui.view.folder

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.datasource.gallery.folder.GalleryFolderItem
import com.elvalia.gallerylib.databinding.ViewGalleryLibFoldersItemBinding
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

/**
 * Row 0 is "all media", previewed by the newest folder's preview; the folders follow.
 */
internal class FoldersListAdapter(
    private val thumbnailLoader: ThumbnailLoader,
    private val onFolderClicked: (GalleryFolderItem?) -> Unit
) : RecyclerView.Adapter<FoldersListAdapter.ViewHolder>() {

    private var folders: List<GalleryFolderItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setFolders(folders: List<GalleryFolderItem>) {
        this.folders = folders
        notifyDataSetChanged()
    }

    /**
     * One more than the folder count for the "all media" row, so an empty list still shows that
     * row.
     */
    override fun getItemCount() = folders.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewGalleryLibFoldersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        // Position 0 gives index -1, which getOrNull turns into null, meaning the "all media" row.
        val folder = folders.getOrNull(position - 1)
        textViewFolderItemName.text = folder?.folderName
            ?: root.context.getString(R.string.gallery_lib_all_media)
        // The first row borrows the first folder's preview. With no folders it has no preview.
        val preview = (folder ?: folders.firstOrNull())?.previewFileUri
        if (preview != null) {
            thumbnailLoader.load(imageViewPreview, Uri.parse(preview))
        } else {
            // Clears any image a recycled row still shows.
            imageViewPreview.setImageDrawable(null)
        }
        // Only the last row hides its divider.
        viewDivider.isInvisible = position == itemCount - 1
        root.setOnClickListener { onFolderClicked(folder) }
    }

    class ViewHolder(val binding: ViewGalleryLibFoldersItemBinding) : RecyclerView.ViewHolder(binding.root)
}
