/*
 * The fit tool's bottom bar holds the aspect ratio list, the background selection view and the
 * border scale view in one layout. It reports which of the three tabs was tapped through a single
 * listener. It also passes setters on to the child views, so the host never reaches them directly.
 * The visible state arrives as an ImageFitViewState bound through data binding, and the border tab
 * is tinted by hand afterwards.
 */
package com.elvalia.imagefitlib.bottomcontroller.main

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.elvalia.android_core.bindings.loadTint
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.ImageTextureViewModel
import com.elvalia.imagefitlib.bottomcontroller.border.BorderScaleData
import com.elvalia.imagefitlib.databinding.ViewCompoundImageFitBinding

/**
 * The fit tool's bottom bar: the ratio, background and border tabs over the panel of the
 * selected one.
 */
class ImageFitCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCompoundImageFitBinding = inflateCustomView(R.layout.view_compound_image_fit)

    /**
     * Null until the host sets it, so taps before then are ignored.
     */
    private var selectedTypeListener: ((ImageFitSelectedType) -> Unit)? = null

    init {
        binding.layoutAspectRatio.setOnClickListener { selectedTypeListener?.invoke(ImageFitSelectedType.RATIO) }
        binding.layoutBackground.setOnClickListener { selectedTypeListener?.invoke(ImageFitSelectedType.BACKGROUND) }
        // The border tab is looked up by id instead of through the binding. The !! throws during
        // construction if the layout has no view with that id.
        findViewById<android.view.View>(R.id.layoutBorder)!!.setOnClickListener {
            selectedTypeListener?.invoke(ImageFitSelectedType.BORDER)
        }
    }

    fun setViewState(imageFitViewState: ImageFitViewState) {
        binding.viewState = imageFitViewState
        // Pending bindings run at once instead of waiting for the next frame.
        binding.executePendingBindings()
        // The border tab is not bound by the layout's expressions: it is tinted here.
        val borderTint = imageFitViewState.getBorderViewTintColor(context)
        // The icon and the label take the same colour from the view state, so the two always
        // match.
        loadTint(findViewById<ImageView>(R.id.imageViewBorder)!!, borderTint)
        findViewById<TextView>(R.id.textViewBorder)!!.setTextColor(borderTint)
    }

    fun setSelectedTypeListener(selectedTypeListener: (ImageFitSelectedType) -> Unit) {
        this.selectedTypeListener = selectedTypeListener
    }

    fun setAspectRatioSelectedListener(aspectRatioSelectedListener: (AspectRatio) -> Unit) {
        // Passed on unchanged; this view keeps no copy of the listener.
        binding.recyclerViewAspectRatio.setItemSelectedListener(aspectRatioSelectedListener)
    }

    fun setSelectedAspectRatio(aspectRatio: AspectRatio) {
        binding.recyclerViewAspectRatio.setSelectedAspectRatio(aspectRatio)
    }

    fun setBackgroundChangedListener(backgroundChangedListener: (BackgroundModel?, Bitmap?) -> Unit) {
        // The background view calls this listener with a model and a bitmap, either of which may
        // be null.
        binding.backgroundSelectionView.setBackgroundChangedListener(backgroundChangedListener)
    }

    fun setTextureViewModel(textureViewModel: ImageTextureViewModel, lifecycleOwner: LifecycleOwner) {
        // The lifecycle owner is handed on, so the texture view's LiveData observers stop with it.
        binding.backgroundSelectionView.setTextureViewModel(textureViewModel, lifecycleOwner)
    }

    fun setScaleChangeListener(scaleChangeListener: (BorderScaleData) -> Unit) {
        binding.borderScaleView.setScaleChangeListener(scaleChangeListener)
    }
}
