/*
 * Exposes each piece of fit state as read-only LiveData and keeps savedState, a mutable
 * ImageFitFragmentSavedState, in step with the ratio and background so the fragment can bundle it
 * at any time. The bitmap state starts as Loading and only setBitmap moves it on, which the
 * fragment uses to tell a new view model from a kept one. Background changes rewrite the saved
 * background and recompute the pro flag that the apply button checks.
 */
package com.elvalia.imagefitlib

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitSelectedType
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitViewState

/**
 * The fit screen's state: the photo, the selected tab, the ratio and the background.
 */
class ImageFitViewModel : ViewModel() {

    /**
     * setAspectRatio edits this object in place and setBackgroundModel replaces its background
     * part; only restore swaps the object itself.
     */
    var savedState = ImageFitFragmentSavedState()
        private set

    private val bitmapStateLiveData = MutableLiveData<BitmapState>(BitmapState.Loading)
    private val imageFitViewStateLiveData = MutableLiveData(ImageFitViewState.ratio())
    private val titleViewStateLiveData = MutableLiveData(FitToolbarTitleViewState(ImageFitSelectedType.RATIO))
    private val fragmentViewStateLiveData = MutableLiveData(ImageFitFragmentViewState(false))
    private val aspectRatioLiveData = MutableLiveData(AspectRatio.FREE)

    var backgroundModel: BackgroundModel? = null
        private set

    fun getBitmapStateLiveData(): LiveData<BitmapState> = bitmapStateLiveData
    fun getImageFitViewStateLiveData(): LiveData<ImageFitViewState> = imageFitViewStateLiveData
    fun getTitleViewStateLiveData(): LiveData<FitToolbarTitleViewState> = titleViewStateLiveData
    fun getFragmentViewStateLiveData(): LiveData<ImageFitFragmentViewState> = fragmentViewStateLiveData
    fun getAspectRatioLiveData(): LiveData<AspectRatio> = aspectRatioLiveData

    /**
     * A restored state brings back the ratio and the non-texture background; a texture comes back
     * through the texture list, by its id.
     */
    fun restore(savedState: ImageFitFragmentSavedState) {
        this.savedState = savedState
        aspectRatioLiveData.value = savedState.aspectRatio
        backgroundModel = savedState.backgroundModelSavedState.getBackgroundModel()
    }

    fun setBitmap(bitmap: Bitmap?) {
        // A null photo gives Error; no shown call sets Loading again.
        bitmapStateLiveData.value = if (bitmap == null) BitmapState.Error else BitmapState.Created(bitmap)
    }

    fun selectType(selectedType: ImageFitSelectedType) {
        // The tab and the toolbar title always change together.
        imageFitViewStateLiveData.value = ImageFitViewState(selectedType)
        titleViewStateLiveData.value = FitToolbarTitleViewState(selectedType)
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        savedState.aspectRatio = aspectRatio
        aspectRatioLiveData.value = aspectRatio
    }

    fun setBackgroundModel(backgroundModel: BackgroundModel?) {
        this.backgroundModel = backgroundModel
        // The old texture id survives only while the new model is a texture; any other kind, or
        // null, stores null.
        val textureId = savedState.backgroundModelSavedState.textureId
        // Each typed field gets the model only when it is that kind, so a colour pick leaves
        // gradient, blur and single colour null.
        savedState.backgroundModelSavedState = BackgroundModelSavedState(
            gradientModel = backgroundModel as? GradientModel,
            blurModel = backgroundModel as? BlurModel,
            colorModel = backgroundModel as? ColorModel,
            singleColorModel = backgroundModel as? SingleColorModel,
            textureId = textureId.takeIf { backgroundModel is TextureModel }
        )
        // Only a texture whose isPro() is true sets the flag; null and other kinds give false.
        fragmentViewStateLiveData.value =
            ImageFitFragmentViewState((backgroundModel as? TextureModel)?.isPro() == true)
    }
}
