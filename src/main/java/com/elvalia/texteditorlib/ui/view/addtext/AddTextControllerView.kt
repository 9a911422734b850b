/*
 * A full-screen overlay for typing new text or editing existing text. show fills the data-bound
 * view state and opens the keyboard, the EditText's watcher copies each edit back into that state,
 * and Apply validates and trims the text, then hands the state to the apply callback before
 * hiding. Cancel and hide both fire the cancel callback. hideInternally, which also runs at
 * construction, only hides the view, resets the state and closes the keyboard, so the view starts
 * gone without any callback.
 */
package com.elvalia.texteditorlib.ui.view.addtext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewAddTextControllerBinding

class AddTextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_LENGTH = 100
    }

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    val binding: ViewAddTextControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_add_text_controller,
        this,
        true
    )

    private var onCancelClicked: (() -> Unit)? = null
    private var onApplyClicked: ((AddTextControllerViewState) -> Unit)? = null

    init {
        // Starts hidden without invoking onCancelClicked, which is still null at this point
        // anyway.
        hideInternally()

        binding.editTextNewText.addTextChangedListener(
            object : TextWatcher {
                // Keeps viewState.initialText in step with the field so Apply reads the typed
                // text; when viewState is null the safe call skips the copy and it stays null.
                override fun afterTextChanged(s: Editable?) {
                    binding.viewState = binding.viewState?.copy(
                        initialText = s.toString()
                    )
                    binding.executePendingBindings()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }
        )

        binding.cancelButton.setOnClickListener {
            onCancelClicked?.invoke()
            hideInternally()
        }

        // Tapping the background re-enables and refocuses the field, bringing the keyboard back
        // after it was dismissed.
        binding.rootLayout.setOnClickListener {
            binding.editTextNewText.isEnabled = true
            binding.editTextNewText.requestFocus()
            showKeyboard()
        }

        binding.applyButton.setOnClickListener {

            if (validateText().not()) {
                return@setOnClickListener
            }

            // A null viewState skips the callback but the view still hides. The id passes through
            // unchanged and only the text is trimmed, so "  hi " arrives as "hi".
            val viewState = binding.viewState
            if (viewState != null) {
                onApplyClicked?.invoke(
                    AddTextControllerViewState(
                        initialTextModelId = viewState.initialTextModelId,
                        initialText = viewState.initialText?.trim()
                    )
                )
            }

            hideInternally()
        }
    }

    fun setOnApplyListener(onApplyClicked: (AddTextControllerViewState) -> Unit) {
        this.onApplyClicked = onApplyClicked
    }

    fun setOnCancelListener(onCancelClicked: () -> Unit) {
        this.onCancelClicked = onCancelClicked
    }

    /**
     * A null argument opens an empty default state. Bindings run at once so the field already
     * holds the text before the cursor is moved to its end.
     */
    fun show(viewState: AddTextControllerViewState? = null) {
        visibility = View.VISIBLE
        binding.viewState = viewState ?: AddTextControllerViewState()
        binding.executePendingBindings()


        binding.editTextNewText.isEnabled = true
        // requestFocus returns false when the field cannot take focus, and then no keyboard is
        // requested.
        val isInFocusMode = binding.editTextNewText.requestFocus()
        if (isInFocusMode) {
            showKeyboard()
        }
        binding.editTextNewText.text?.let { binding.editTextNewText.setSelection(it.length) }
    }

    /**
     * Public counterpart of hideInternally that also notifies the cancel listener, matching the
     * Cancel button.
     */
    fun hide() {
        onCancelClicked?.invoke()
        hideInternally()
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun hideInternally() {
        visibility = View.GONE
        resetViewState()

        binding.editTextNewText.clearFocus()
        hideKeyboard()
    }

    private fun resetViewState() {
        binding.viewState = AddTextControllerViewState()
        binding.executePendingBindings()
    }

    private fun showKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(binding.editTextNewText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        binding.editTextNewText.clearFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(binding.editTextNewText.windowToken, 0)
    }

    /**
     * Blank or whitespace-only text fails first; otherwise text whose untrimmed length reaches
     * MAX_LENGTH fails. Example: 99 characters pass, 100 fail, and "   " fails as empty. Each
     * failure shows a centred toast and returns false, leaving the view open.
     */
    private fun validateText(): Boolean {
        return when {
            binding.editTextNewText.text?.trim().isNullOrEmpty() -> {
                val toast = Toast.makeText(context, "Text can not be empty.", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 100)
                toast.show()
                false
            }
            binding.editTextNewText.text?.trim().isNullOrEmpty()
                    || binding.editTextNewText.text!!.length >= MAX_LENGTH -> {
                val toast = Toast.makeText(
                    context,
                    "Text should have less then ${MAX_LENGTH * 3} character.",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 100)
                toast.show()
                false
            }
            else -> true
        }
    }
}
