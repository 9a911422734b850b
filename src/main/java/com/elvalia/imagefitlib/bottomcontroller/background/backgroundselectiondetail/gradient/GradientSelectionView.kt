/*
 * Builds top-to-bottom gradients from two colour arrays and a name array and shows them in a
 * horizontal list. A tap records the tapped position, rebinds every item and hands the tapped
 * GradientModel to the listener. Selection is kept as a position into gradientModels, so items
 * match by index rather than by colour. Apply and cancel only forward clicks to the callbacks from
 * setActionListener.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.databinding.ItemGradientSelectionBinding
import com.elvalia.imagefitlib.databinding.ViewGradientSelectionBinding

/**
 * The gradient detail: the gradients of R.array.fit_gradient_start_colors / end_colors / names,
 * each from top to bottom, with cancel and apply.
 */
class GradientSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGradientSelectionBinding = inflateCustomView(R.layout.view_gradient_selection)

    private val gradientNames = resources.getStringArray(R.array.fit_gradient_names)

    /**
     * zip pairs start and end colours by index and stops at the shorter array, so 5 start colours
     * and 4 end colours give 4 gradients.
     */
    private val gradientModels = resources.getIntArray(R.array.fit_gradient_start_colors)
        .zip(resources.getIntArray(R.array.fit_gradient_end_colors).toList())
        .map { (start, end) -> GradientModel(start, end, GradientDrawable.Orientation.TOP_BOTTOM) }

    /**
     * -1 matches no position, so nothing is framed before the first tap.
     */
    private var selectedPosition = -1

    private var gradientSelectedListener: ((GradientModel) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = parent.inflateAdapterItem<ItemGradientSelectionBinding>(R.layout.item_gradient_selection)
            return object : RecyclerView.ViewHolder(itemBinding.root) {}.also { holder ->
                itemBinding.root.setOnClickListener {
                    // Read at click time, not captured at bind time; NO_POSITION means the holder
                    // has no current item, and the click is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) selectGradient(position)
                }
            }
        }

        override fun getItemCount() = gradientModels.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemBinding = DataBindingUtil.getBinding<ItemGradientSelectionBinding>(holder.itemView)!!
            // Names are indexed by the same position as the gradients, so the name array needs at
            // least as many entries as gradientModels.
            itemBinding.viewState =
                GradientListItemViewState(gradientModels[position], gradientNames[position], position == selectedPosition)
            itemBinding.executePendingBindings()
        }
    }

    init {
        binding.recyclerViewGradients.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewGradients.adapter = adapter
    }

    private fun selectGradient(position: Int) {
        selectedPosition = position
        // Rebinds every item so the old frame disappears and the new one appears before the
        // listener is told.
        adapter.notifyDataSetChanged()
        gradientSelectedListener?.invoke(gradientModels[position])
    }

    fun setGradientSelectedListener(gradientSelectedListener: (GradientModel) -> Unit) {
        this.gradientSelectedListener = gradientSelectedListener
    }

    fun setActionListener(onApply: () -> Unit, onCancel: () -> Unit) {
        binding.imageViewApply.setOnClickListener { onApply() }
        binding.imageViewCancel.setOnClickListener { onCancel() }
    }
}
