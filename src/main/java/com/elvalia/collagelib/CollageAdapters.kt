/*
 * Supplies the horizontal pickers of the collage editor. CollageItemAdapter creates square image
 * items, keeps one selected position and moves it on a tap before reporting the tap; subclasses
 * give only the count and draw each item. GridAdapter draws each layout's cell outlines into a
 * thumbnail, scaled from the collage size that CollageFragment sets, while ColorAdapter and
 * PatternAdapter show a plain colour or a tile.
 */
package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import pointlist.CollageLayout

/** One square item view per entry; a tap reports its position. */
abstract class CollageItemAdapter(private val onItemClicked: (Int) -> Unit) :
    RecyclerView.Adapter<CollageItemAdapter.ItemHolder>() {

    class ItemHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.collage_item_size)
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 4, 4, 4) }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ItemHolder(imageView)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bind(holder.imageView, position)
        // A left padding of 6 pixels marks the selected item.
        holder.imageView.setPadding(if (position == selectedPosition) 6 else 0, 0, 0, 0)
        holder.imageView.setOnClickListener {
            // The position is read at tap time, since items may have moved after binding;
            // NO_POSITION means the item is being removed.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPosition
            selectedPosition = pos
            // Both the old and the new item are rebound, so only the new one shows as selected.
            notifyItemChanged(old)
            notifyItemChanged(pos)
            onItemClicked(pos)
        }
    }

    abstract fun bind(imageView: ImageView, position: Int)
}

/** The grids for the photo count, each drawn as its cells' outlines. */
class GridAdapter(onItemClicked: (Int) -> Unit) : CollageItemAdapter(onItemClicked) {
    var layouts: List<CollageLayout> = emptyList()
        set(value) {
            field = value
            // A shorter list resets the selection to the first item, so it never points past the
            // end.
            if (selectedPosition >= value.size) selectedPosition = 0
            notifyDataSetChanged()
        }
    /**
     * These stay 1 until the collage is sized, which keeps the scale in bind finite.
     */
    var collageWidth = 1
    var collageHeight = 1

    override fun getItemCount() = layouts.size

    override fun bind(imageView: ImageView, position: Int) {
        val size = 96
        val thumbnail = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(thumbnail)
        canvas.drawColor(if (position == selectedPosition) Color.rgb(0, 150, 255) else Color.DKGRAY)
        canvas.scale(size / collageWidth.toFloat(), size / collageHeight.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            // Given in collage units so it ends up 3 thumbnail pixels wide: a 1080-wide collage
            // gives 3 × 1080 / 96 = 33.75, which the x-scale of 96 / 1080 brings back to 3.
            strokeWidth = 3f * collageWidth / size
        }
        layouts[position].shapeList.forEach { canvas.drawPath(CollageView.polygonPath(it), paint) }
        imageView.setImageBitmap(thumbnail)
    }
}

/** Background colours. */
class ColorAdapter(val colors: IntArray, onItemClicked: (Int) -> Unit) : CollageItemAdapter(onItemClicked) {
    override fun getItemCount() = colors.size

    override fun bind(imageView: ImageView, position: Int) {
        imageView.setImageDrawable(null)
        imageView.setBackgroundColor(colors[position])
    }
}

/** Background pattern tiles. */
class PatternAdapter(val patterns: List<Bitmap>, onItemClicked: (Int) -> Unit) : CollageItemAdapter(onItemClicked) {

    override fun getItemCount() = patterns.size

    override fun bind(imageView: ImageView, position: Int) {
        // FIT_XY replaces the CENTER_CROP set in onCreateViewHolder, so the whole tile shows.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageBitmap(patterns[position])
    }
}
