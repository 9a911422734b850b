/*
 * Edits a mask bitmap over a photo with a paint or clear brush, undo and redo. It then writes the
 * mask to a PNG in the cache directory and reports the result. onCreate reads the request from the
 * arguments set by newInstance. onViewCreated wires the brush buttons, the size bar and undo/redo
 * to the MaskEditView, then loads the source and the mask. Bitmaps given through setBitmaps are
 * used only if they arrive before the view is created. apply writes the file on an IO thread and
 * calls the apply listener on the main thread.
 */
package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.maskeditlib.R
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.maskeditlib.ui.view.data.BrushType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * The mask editor: the segmentation mask over the photo, a brush that paints or clears it, undo
 * and redo. Apply saves the mask to the cache and hands a [MaskEditFragmentResultData] to the
 * apply listener; the strokes go with it, so the next edit starts where this one ended.
 */
class MaskEditFragment : Fragment(R.layout.fragment_mask_edit) {

    private lateinit var requestData: MaskEditFragmentRequestData
    private var sourceBitmap: Bitmap? = null
    private var segmentedBitmap: Bitmap? = null
    private var saveDisposable: Disposable? = null
    private var onApplyListener: ((MaskEditFragmentResultData) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The untyped getParcelable is deprecated, hence the suppression. The !! makes a fragment
        // created without the request argument throw here.
        @Suppress("DEPRECATION")
        requestData = requireArguments().getParcelable(KEY_REQUEST_DATA)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val maskEditView = ViewCompat.requireViewById<MaskEditView>(view, R.id.maskEditView)
        val buttonUndo = ViewCompat.requireViewById<View>(view, R.id.buttonUndo)
        val buttonRedo = ViewCompat.requireViewById<View>(view, R.id.buttonRedo)
        val buttonPaint = ViewCompat.requireViewById<View>(view, R.id.buttonBrushPaint)
        val buttonClear = ViewCompat.requireViewById<View>(view, R.id.buttonBrushClear)
        val seekBarBrushSize = ViewCompat.requireViewById<SeekBar>(view, R.id.seekBarBrushSize)

        fun selectBrush(brushType: BrushType) {
            maskEditView.brushType = brushType
            buttonPaint.isSelected = brushType == BrushType.PAINT
            buttonClear.isSelected = brushType == BrushType.CLEAR
        }
        // Restores the previous edit's brush. selectBrush keeps exactly one of the two brush
        // buttons marked.
        selectBrush(requestData.lastBrushType)
        buttonPaint.setOnClickListener { selectBrush(BrushType.PAINT) }
        buttonClear.setOnClickListener { selectBrush(BrushType.CLEAR) }

        maskEditView.brushPercent = requestData.brushPercent
        // Turns the stored fraction into a bar position, so 0.25 on a bar with max 100 gives 25.
        // This happens before the listener is attached, so the rounded position is not written
        // back to brushPercent.
        seekBarBrushSize.progress = (requestData.brushPercent * seekBarBrushSize.max).roundToInt()
        seekBarBrushSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                maskEditView.brushPercent = progress / seekBar.max.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        maskEditView.onDrawingChanged = {
            buttonUndo.isEnabled = maskEditView.canUndo()
            buttonRedo.isEnabled = maskEditView.canRedo()
        }
        buttonUndo.setOnClickListener { maskEditView.undo() }
        buttonRedo.setOnClickListener { maskEditView.redo() }

        // A bitmap passed through setBitmaps takes precedence over the automatic drawing file.
        val source = sourceBitmap ?: requestData.automaticDrawingPath?.let(BitmapFactory::decodeFile)
        // The mask comes from the saved mask file, else the segmented bitmap, else a blank bitmap
        // the size of the source. With no file and no cut-out, a 1080×1440 source gives an empty
        // 1080×1440 mask. When all three are missing, the view gets no data.
        val mask = requestData.maskFilePath?.let(BitmapFactory::decodeFile)
            ?: segmentedBitmap
            ?: source?.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
        if (mask != null) {
            maskEditView.setData(
                source,
                mask,
                requestData.currentDrawingDataList,
                requestData.currentRedoDrawingDataList
            )
        }

        ViewCompat.requireViewById<View>(view, R.id.buttonCancel).setOnClickListener { onCancelListener?.invoke() }
        ViewCompat.requireViewById<View>(view, R.id.buttonApply).setOnClickListener { apply(maskEditView) }
    }

    private fun apply(maskEditView: MaskEditView) {
        // Does nothing while the view has no mask, or while an earlier save has not ended.
        val maskBitmap = maskEditView.getMaskBitmap() ?: return
        if (saveDisposable?.isDisposed == false) return
        // The timestamp in the name gives each apply its own file.
        val file = File(requireContext().cacheDir, "mask_edit_${System.currentTimeMillis()}.png")
        // Copying the lists with toList keeps later edits in the view from changing the lists held
        // in the result.
        val resultData = MaskEditFragmentResultData(
            maskBitmap,
            file.absolutePath,
            maskEditView.brushType,
            maskEditView.brushPercent,
            maskEditView.drawingDataList.toList(),
            maskEditView.redoDrawingDataList.toList()
        )
        // The PNG is written off the main thread, and the outcome comes back on the main thread.
        // On failure, the listener gets the same result but with a null file path.
        saveDisposable = Single.fromCallable {
            FileOutputStream(file).use { maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onApplyListener?.invoke(resultData) }, {
                // Without the file the mask still comes back; only the next opening loses it.
                onApplyListener?.invoke(resultData.copy(filePath = null))
            })
    }

    /** The photo and the person cut out of it; the cut-out's alpha is the mask when no mask file is given. */
    fun setBitmaps(sourceBitmap: Bitmap?, segmentedBitmap: Bitmap?) {
        this.sourceBitmap = sourceBitmap
        this.segmentedBitmap = segmentedBitmap
    }

    fun setApplyListener(applyListener: ((MaskEditFragmentResultData) -> Unit)?) {
        onApplyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        onCancelListener = cancelListener
    }

    override fun onDestroy() {
        saveDisposable.disposeIfNeed()
        super.onDestroy()
    }

    companion object {
        private const val KEY_REQUEST_DATA = "KEY_REQUEST_DATA"

        /**
         * The request is stored in the arguments, so it is restored with the fragment. Bitmaps and
         * listeners are plain fields and must be set again on a recreated fragment.
         */
        fun newInstance(requestData: MaskEditFragmentRequestData) = MaskEditFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_REQUEST_DATA, requestData) }
        }
    }
}
