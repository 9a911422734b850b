package com.elvalia.imagetransformlib.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.elvalia.imagetransformlib.R
import com.elvalia.imagetransformlib.ui.view.AngleView
import com.elvalia.imagetransformlib.ui.view.TransformView

/**
 * The transform tool: a type (horizontal or vertical perspective, rotation) is chosen and the angle
 * ruler sets its degree on the [TransformView]. Apply hands the result to [transformApplyListener].
 */
class ImageTransformFragment : Fragment(R.layout.fragment_image_transform) {

    private var bitmap: Bitmap? = null

    private var transformView: TransformView? = null

    private var selectedType = TransformationType.HORIZONTAL

    var transformApplyListener: ((Bitmap) -> Unit)? = null

    var transformCancelListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transformView = ViewCompat.requireViewById<TransformView>(view, R.id.transformView)
        this.transformView = transformView
        bitmap?.let(transformView::setBitmap)
        val angleView = ViewCompat.requireViewById<AngleView>(view, R.id.angleView)
        angleView.angleChangedListener = { type, degree ->
            when (type) {
                TransformationType.HORIZONTAL -> transformView.setHorizontalPerspective(degree)
                TransformationType.VERTICAL -> transformView.setVerticalPerspective(degree)
                TransformationType.ROTATION -> transformView.setRotationDegree(degree)
            }
        }
        val typeButtons = mapOf(
            TransformationType.HORIZONTAL to ViewCompat.requireViewById<TextView>(view, R.id.textViewHorizontal),
            TransformationType.VERTICAL to ViewCompat.requireViewById<TextView>(view, R.id.textViewVertical),
            TransformationType.ROTATION to ViewCompat.requireViewById<TextView>(view, R.id.textViewRotation)
        )
        typeButtons.forEach { (type, button) ->
            button.setOnClickListener {
                typeButtons.values.forEach { it.isSelected = it === button }
                selectedType = type
                angleView.setTransformationType(type)
            }
        }
        savedInstanceState?.getString(KEY_SELECTED_TYPE)?.let { selectedType = TransformationType.valueOf(it) }
        typeButtons.getValue(selectedType).isSelected = true
        ViewCompat.requireViewById<View>(view, R.id.imageViewCancel).setOnClickListener { transformCancelListener?.invoke() }
        ViewCompat.requireViewById<View>(view, R.id.imageViewApply).setOnClickListener {
            transformView.getResultBitmap()?.let { transformApplyListener?.invoke(it) }
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        transformView?.setBitmap(bitmap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECTED_TYPE, selectedType.name)
    }

    override fun onDestroyView() {
        transformView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SELECTED_TYPE = "selected_transformation_type"

        fun newInstance() = ImageTransformFragment()
    }
}
