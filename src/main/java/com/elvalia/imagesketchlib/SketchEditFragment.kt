/*
 * Runs the sketch editing screen. The host sets the photo and the apply, cancel and error
 * listeners, and onViewCreated asks SketchViewModel to make line art from the photo. Three
 * view-model streams drive the screen: the SVG result, the background bitmap and the background
 * item list. Each stream is observed on the main thread and cleared in onDestroyView. The user's
 * choices live in the view model's savedState, which is restored from the bundle in onCreate and
 * written back in onSaveInstanceState. Mode, colour and stroke changes all end in updateSketch.
 * Save renders the result bitmap on the IO pool and passes it to the apply listener.
 */
package com.elvalia.imagesketchlib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.data.Status
import com.elvalia.imagesketchlib.analytics.SketchEventProvider
import com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState
import com.elvalia.imagesketchlib.colorview.SketchColorData
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.colorview.SketchItemViewState
import com.elvalia.imagesketchlib.databinding.FragmentSketchEditBinding
import com.elvalia.imagesketchlib.editview.SketchViewModel
import com.elvalia.imagesketchlib.editview.SketchViewModelFactory

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The sketch tool of the photo editor: the photo given with [setBitmap] as line art, in a mode, a
 * colour and a stroke width; save hands the drawing to the apply listener.
 */
class SketchEditFragment : Fragment() {

    private val binding by inflate<FragmentSketchEditBinding>(R.layout.fragment_sketch_edit)
    /**
     * Holds the subscriptions tied to the current view. It is cleared rather than disposed in
     * onDestroyView, so it can accept new subscriptions when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Assigned in onCreate; any use before then throws.
     */
    internal lateinit var sketchViewModel: SketchViewModel

    /**
     * Read only in onViewCreated, so a setBitmap call after the view exists does not request a new
     * sketch.
     */
    private var bitmap: Bitmap? = null
    private var onApplyListener: ((Bitmap) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var onErrorListener: ((Throwable) -> Unit)? = null

    /**
     * Starts true, so the full-screen loading shows before the first SVG status arrives.
     * updateLoadingViewState combines both flags.
     */
    private var isSketchLoading = true
    private var isBackgroundLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle brings back the earlier choices; otherwise the
        // SketchEditFragmentSavedState defaults apply. If this fragment's ViewModelStore already
        // holds a SketchViewModel, ViewModelProvider returns it and the factory with this state
        // goes unused.
        val savedState = savedInstanceState?.let {
            BundleCompat.getParcelable(it, KEY_FRAGMENT_SAVED_STATE, SketchEditFragmentSavedState::class.java)
        } ?: SketchEditFragmentSavedState()
        sketchViewModel = ViewModelProvider(
            this,
            SketchViewModelFactory(requireActivity().application, savedState)
        ).get(SketchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarViewState = AppBarLayoutVisibilityState(isEditModeActive = false)
        binding.savingViewState = SketchSaveViewState(isSaving = false)
        updateLoadingViewState()
        // The edit panel starts hidden; setEditMode swaps it with the mode list.
        binding.sketchEditView.visibility = View.GONE

        binding.imageViewBack.setOnClickListener { onCancelListener?.invoke() }
        binding.layoutSave.setOnClickListener { onSaveClicked() }
        binding.sketchModeLayout.onModeSelectedListener = { onModeSelected(it) }
        binding.sketchModeLayout.sketchItemAdapter.onItemSelectListener = { onItemSelected(it) }
        binding.sketchModeLayout.setOnEditClickListener { setEditMode(true) }
        binding.sketchEditView.setOnDoneClickListener { setEditMode(false) }
        // The new stroke value is stored first, so updateSketch reads it from savedState.
        binding.sketchEditView.onStrokeProgressChanged = {
            sketchViewModel.savedState.strokeProgress = it
            updateSketch()
        }
        // Restores the slider from the saved stroke before showMode draws.
        binding.sketchEditView.setStrokeProgress(sketchViewModel.savedState.strokeProgress)
        showMode()

        viewDisposables.add(
            sketchViewModel.sketchSvgObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    isSketchLoading = resource.status == Status.LOADING
                    updateLoadingViewState()
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // SUCCESS must carry data here and ERROR must carry an error; a null
                            // in either case throws at the !!.
                            binding.sketchView.setSvg(resource.data!!)
                            // The document scale is known once the view has its size.
                            binding.sketchView.post { updateSketch() }
                        }
                        Status.ERROR -> onErrorListener?.invoke(resource.error!!)
                        Status.LOADING -> Unit
                    }
                }
        )
        viewDisposables.add(
            sketchViewModel.backgroundObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    isBackgroundLoading = resource.status == Status.LOADING
                    updateLoadingViewState()
                    if (resource.status == Status.SUCCESS) {
                        // Background statuses other than SUCCESS only update the loading flag.
                        binding.sketchView.setBackgroundBitmap(resource.data)
                    }
                }
        )
        viewDisposables.add(
            sketchViewModel.backgroundItemsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { items ->
                    if (sketchViewModel.savedState.sketchMode == SketchMode.SKETCH_SINGLE_BG) {
                        binding.sketchModeLayout.sketchItemAdapter.setOnViewStateItemsUpdated(items)
                    }
                }
        )

        // Requested only after all three subscriptions exist. With no photo set, no sketch is
        // requested here.
        bitmap?.let { sketchViewModel.loadSketch(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the same savedState object the view model holds, so the latest choices are saved
        // under the key that onCreate reads.
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, sketchViewModel.savedState)
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * The photo to draw; set before the fragment's view is created.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setApplyListener(applyListener: ((bitmap: Bitmap) -> Unit)?) {
        this.onApplyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        this.onCancelListener = cancelListener
    }

    fun setErrorListener(errorListener: ((throwable: Throwable) -> Unit)?) {
        this.onErrorListener = errorListener
    }

    private fun onModeSelected(sketchMode: SketchMode) {
        val savedState = sketchViewModel.savedState
        // Tapping the current mode again changes nothing and keeps its colour index.
        if (savedState.sketchMode == sketchMode) return
        savedState.sketchMode = sketchMode
        // Every newly chosen mode starts at index 0 of its palette.
        savedState.selectedColorIndex = 0
        EventBox.send(SketchEventProvider.createSketchModeSelectionEvent(sketchMode.name))
        showMode()
        // On the first entry into single-background mode the saved index is -1, so background 0 is
        // chosen. Later entries keep whatever was picked before.
        if (sketchMode == SketchMode.SKETCH_SINGLE_BG && savedState.selectedBackgroundIndex == -1) {
            selectBackground(0)
        }
    }

    private fun onItemSelected(itemViewState: SketchItemViewState) {
        when (itemViewState) {
            is SketchColorItemViewState -> {
                // The adapter supplies the tapped index, and showMode then redraws with the
                // palette entry at that index.
                sketchViewModel.savedState.selectedColorIndex = itemViewState.currentSelectedItemIndex
                EventBox.send(
                    SketchEventProvider.createSketchModeDetailColorEvent(
                        sketchViewModel.savedState.sketchMode.name,
                        itemViewState.sketchColorData.topColor.orEmpty()
                    )
                )
                showMode()
            }
            is SketchBackgroundItemViewState -> selectBackground(itemViewState.currentSelectedItemIndex)
        }
    }

    private fun selectBackground(index: Int) {
        // The analytics event is sent only when the index exists in the list. The view model
        // receives the index either way.
        sketchViewModel.backgroundItemViewStates.getOrNull(index)?.let {
            EventBox.send(SketchEventProvider.createSketchModeDetailBackgroundEvent(it.url))
        }
        sketchViewModel.selectBackground(index)
    }

    /**
     * Shows the current mode's palette (or the backgrounds) and redraws.
     */
    private fun showMode() {
        val sketchMode = sketchViewModel.savedState.sketchMode
        val items = if (sketchMode == SketchMode.SKETCH_SINGLE_BG) {
            sketchViewModel.backgroundItemViewStates
        } else {
            sketchViewModel.colorItemViewStates(sketchMode)
        }
        binding.sketchModeLayout.setSketchMode(sketchMode, items)
        updateSketch()
    }

    private fun selectedColorData(): SketchColorData? {
        val savedState = sketchViewModel.savedState
        // The single-background mode has no palette, so the sketch gets null colour data. An index
        // past the end of the palette also yields null.
        if (savedState.sketchMode == SketchMode.SKETCH_SINGLE_BG) return null
        return sketchViewModel.colorItemViewStates(savedState.sketchMode)
            .getOrNull(savedState.selectedColorIndex)?.sketchColorData
    }

    private fun updateSketch() {
        val savedState = sketchViewModel.savedState
        val colorData = selectedColorData()
        // The CSS is rebuilt from the mode, colour, stroke and the view's current document scale.
        // The same CSS object then goes to the sketch view together with the mode and colour.
        sketchViewModel.sketchSvgCss.updateSketchSvgCss(
            sketchMode = savedState.sketchMode,
            sketchColorData = colorData,
            strokeProgress = savedState.strokeProgress,
            sketchDocumentScale = binding.sketchView.documentScale
        )
        binding.sketchView.setSketch(savedState.sketchMode, colorData, sketchViewModel.sketchSvgCss)
    }

    private fun setEditMode(isEditModeActive: Boolean) {
        // The app bar state and the two panels change together: while editing, the edit panel
        // shows and the mode list is gone.
        binding.appBarViewState = AppBarLayoutVisibilityState(isEditModeActive)
        binding.sketchEditView.visibility = if (isEditModeActive) View.VISIBLE else View.GONE
        binding.sketchModeLayout.visibility = if (isEditModeActive) View.GONE else View.VISIBLE
    }

    private fun updateLoadingViewState() {
        binding.loadingViewState = SketchLoadingViewState(isSketchLoading, isBackgroundLoading)
    }

    /**
     * The drawing is made at the line art's own size off the main thread, and handed to the apply
     * listener on it. Taps while it is made are ignored.
     */
    private fun onSaveClicked() {
        if (binding.savingViewState?.isSaving == true) return
        binding.savingViewState = SketchSaveViewState(isSaving = true)
        sendSaveEvents()
        // getResultBitmap runs on the IO pool. doFinally clears the saving state on success, error
        // or dispose, which lets save be tapped again. The subscription joins viewDisposables, so
        // clearing them when the view is destroyed stops the listener call.
        viewDisposables.add(
            Maybe.fromCallable<Bitmap> { binding.sketchView.getResultBitmap() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.savingViewState = SketchSaveViewState(isSaving = false) }
                .subscribe({ onApplyListener?.invoke(it) }, { onErrorListener?.invoke(it) })
        )
    }

    private fun sendSaveEvents() {
        val savedState = sketchViewModel.savedState
        val modeName = savedState.sketchMode.name
        EventBox.send(SketchEventProvider.createSketchModeSavedEvent(modeName))
        if (savedState.sketchMode == SketchMode.SKETCH_SINGLE_BG) {
            // A background event is sent only when the saved index points into the list, so -1
            // sends nothing.
            sketchViewModel.backgroundItemViewStates.getOrNull(savedState.selectedBackgroundIndex)?.let {
                EventBox.send(SketchEventProvider.createSketchModeDetailBackgroundSavedEvent(modeName, it.url))
            }
        } else {
            EventBox.send(
                SketchEventProvider.createSketchModeDetailColorSavedEvent(
                    modeName,
                    selectedColorData()?.topColor.orEmpty()
                )
            )
        }
    }

    companion object {
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"

        /**
         * No arguments are set; the photo and the listeners come only from the setters.
         */
        fun newInstance(): SketchEditFragment {
            return SketchEditFragment()
        }
    }
}
