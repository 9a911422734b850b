/*
 * Every change goes through changeBackground, which stores the type, model and texture picture,
 * rebinds all rows and reports the model and picture to the listener. Tapping a kind with a detail
 * view first copies the current choice into the previous fields, then shows that view; its pick
 * listener reports each pick through changeBackground, apply only hides the views, and cancel
 * hides them and replays the copy. The rows are BackgroundType.values() in order, each built from
 * its type and whether it equals selectedType.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.ImageTextureViewModel
import com.elvalia.imagefitlib.databinding.ItemBackgroundSelectionBinding
import com.elvalia.imagefitlib.databinding.ViewBackgroundSelectionBinding

/**
 * The background tab: the list of background kinds. White and black apply at once; the others
 * open their detail view, where a pick shows at once, cancel goes back to the background from
 * before and apply keeps it.
 */
class BackgroundTextureSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBackgroundSelectionBinding = inflateCustomView(R.layout.view_background_selection)

    /**
     * Null until the first change, and again if a cancel restores a null previous type.
     */
    private var selectedType: BackgroundType? = null

    private var backgroundModel: BackgroundModel? = null
    private var textureBitmap: Bitmap? = null

    /** What to go back to on cancel. */
    private var previousType: BackgroundType? = null
    private var previousModel: BackgroundModel? = null
    /**
     * Set only when a detail view opens, never by a white or black tap.
     */
    private var previousTextureBitmap: Bitmap? = null

    private var backgroundChangedListener: ((BackgroundModel?, Bitmap?) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = parent.inflateAdapterItem<ItemBackgroundSelectionBinding>(R.layout.item_background_selection)
            return object : RecyclerView.ViewHolder(itemBinding.root) {}.also { holder ->
                itemBinding.root.setOnClickListener {
                    // Read at click time so a recycled holder reports its current row;
                    // NO_POSITION, while a layout is pending, is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onTypeClicked(BackgroundType.values()[position])
                }
            }
        }

        override fun getItemCount() = BackgroundType.values().size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The anonymous holder keeps no binding, so it is read back from the item view
            // inflated with data binding in onCreateViewHolder.
            val itemBinding = DataBindingUtil.getBinding<ItemBackgroundSelectionBinding>(holder.itemView)!!
            val backgroundType = BackgroundType.values()[position]
            itemBinding.viewState = BackgroundListItemViewState(backgroundType, backgroundType == selectedType)
            itemBinding.executePendingBindings()
        }
    }

    init {
        binding.recyclerViewBackgrounds.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewBackgrounds.adapter = adapter

        // Each detail view's pick reports under its own type; the texture pick also carries its
        // picture.
        binding.colorSelectionView.setColorSelectedListener { changeBackground(BackgroundType.COLOR, it, null) }
        binding.gradientSelectionView.setGradientSelectedListener { changeBackground(BackgroundType.GRADIENT, it, null) }
        binding.blurSelectionView.setBlurChangedListener { changeBackground(BackgroundType.BLUR, it, null) }
        binding.textureSelectionView.setTextureSelectedListener {
            changeBackground(BackgroundType.TEXTURE, it.textureModel, it.textureBitmap)
        }

        // Apply only hides the detail views, keeping what was picked; cancel also restores the
        // copied choice.
        binding.colorSelectionView.setActionListener(::closeDetail, ::cancelDetail)
        binding.gradientSelectionView.setActionListener(::closeDetail, ::cancelDetail)
        binding.blurSelectionView.setActionListener(::closeDetail, ::cancelDetail)
        binding.textureSelectionView.setActionListener(::closeDetail, ::cancelDetail)
    }

    fun setTextureViewModel(textureViewModel: ImageTextureViewModel, lifecycleOwner: LifecycleOwner) {
        binding.textureSelectionView.setTextureViewModel(textureViewModel, lifecycleOwner)
    }

    fun setBackgroundChangedListener(backgroundChangedListener: (BackgroundModel?, Bitmap?) -> Unit) {
        this.backgroundChangedListener = backgroundChangedListener
    }

    private fun onTypeClicked(backgroundType: BackgroundType) {
        when (backgroundType) {
            // Applied at once, with no copy taken for a cancel.
            BackgroundType.WHITE -> changeBackground(backgroundType, SingleColorModel(Color.WHITE), null)
            BackgroundType.BLACK -> changeBackground(backgroundType, SingleColorModel(Color.BLACK), null)
            else -> {
                previousType = selectedType
                previousModel = backgroundModel
                previousTextureBitmap = textureBitmap
                detailView(backgroundType)?.visibility = View.VISIBLE
                // Blur needs no pick: opening it shows the blur of the current level.
                if (backgroundType == BackgroundType.BLUR) {
                    changeBackground(backgroundType, binding.blurSelectionView.getBlurModel(), null)
                }
            }
        }
    }

    /**
     * Null for kinds with no detail view, such as WHITE and BLACK, and for a null type.
     */
    private fun detailView(backgroundType: BackgroundType?): View? = when (backgroundType) {
        BackgroundType.BLUR -> binding.blurSelectionView
        BackgroundType.COLOR -> binding.colorSelectionView
        BackgroundType.GRADIENT -> binding.gradientSelectionView
        BackgroundType.TEXTURE -> binding.textureSelectionView
        else -> null
    }

    private fun changeBackground(backgroundType: BackgroundType?, backgroundModel: BackgroundModel?, textureBitmap: Bitmap?) {
        selectedType = backgroundType
        this.backgroundModel = backgroundModel
        this.textureBitmap = textureBitmap
        // Every row rebinds because both the old and the new selected rows change.
        adapter.notifyDataSetChanged()
        // On cancel this can report nulls when nothing was chosen before the detail view opened.
        backgroundChangedListener?.invoke(backgroundModel, textureBitmap)
    }

    private fun closeDetail() {
        // Hides every detail view, whichever one was open.
        BackgroundType.values().forEach { detailView(it)?.visibility = View.GONE }
    }

    private fun cancelDetail() {
        closeDetail()
        // The previous fields are not cleared, so a second cancel replays the same choice.
        changeBackground(previousType, previousModel, previousTextureBitmap)
    }
}
