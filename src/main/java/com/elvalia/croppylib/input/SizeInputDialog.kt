package com.elvalia.croppylib.input

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.elvalia.croppylib.R
import com.elvalia.croppylib.databinding.ViewInputBinding

/**
 * Asks for one side of the crop in pixels (view_input). An empty or non-positive entry is refused
 * and the dialog stays open; a valid one goes to [onSizeEntered].
 */
class SizeInputDialog(
    context: Context,
    @StringRes title: Int,
    currentSize: Int,
    private val onSizeEntered: (Int) -> Unit
) : Dialog(context) {

    val binding: ViewInputBinding = ViewInputBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.textViewInputTitle.setText(title)
        binding.editTextInput.setText(currentSize.toString())
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonOk.setOnClickListener {
            val size = binding.editTextInput.text?.toString()?.trim()?.toIntOrNull()
            if (size == null || size <= 0) {
                binding.editTextInput.error = context.getString(R.string.croppy_lib_input_error)
            } else {
                onSizeEntered(size)
                dismiss()
            }
        }
    }
}
