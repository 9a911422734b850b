package com.elvalia.gallerylib.ui.view.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvalia.gallerylib.databinding.ViewPermissionRequiredBinding

/**
 * Shown instead of the media while storage access is denied; its action asks for access.
 */
class PermissionRequiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPermissionRequiredBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnActionClickListener(onActionClicked: () -> Unit) {
        binding.textViewAction.setOnClickListener { onActionClicked() }
    }
}
