/*
 * Runs the text editing screen inside its parent and watches the parent's TextEditorMainViewModel
 * for the photo. It wires the add-text input, the styleable text view and the style controller so
 * that a selected text's style goes to the controller and controller changes go back to the text.
 * After each add, edit, selection or style change it rebuilds the view state, which decides
 * whether the apply button applies or asks to unlock. Apply, cancel and unlock requests leave
 * through the three listener fields. On a fresh start it either places the deep-linked text or
 * opens the add-text input.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.texteditorlib.databinding.FragmentTextEdittorBinding
import com.elvalia.texteditorlib.ui.data.model.TextStyleData

/**
 * The text tool on the photo of its parent [TextEditorMainFragment]: type a text, style it with
 * the tabs, place it, and apply.
 */
class TextEditorFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: FragmentTextEdittorBinding
        private set

    /**
     * Set by TextEditorMainFragment when this fragment attaches; while a listener is null its
     * event is dropped.
     */
    var applyListener: ((Bitmap) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    var accessProItemClickListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextEdittorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentViewState = TextEditorFragmentViewState()
        binding.titleViewState = TextToolbarTitleViewState()

        // Scoped to the parent fragment, so this is the same ViewModel the parent fills;
        // requireParentFragment throws if this fragment is not nested. Only Created hands over a
        // bitmap, because the parent handles Loading and Error.
        ViewModelProvider(requireParentFragment())[TextEditorMainViewModel::class.java].bitmapState
            .observe(viewLifecycleOwner) { state ->
                if (state is BitmapState.Created) binding.styleableTextView.setBitmap(state.bitmap)
            }

        binding.addTextControllerView.setOnApplyListener { viewState ->
            val textModelId = viewState.initialTextModelId
            // A null id means the input was opened for a new text, which takes the controller's
            // current style; otherwise the existing text only gets its new string and keeps its
            // style.
            if (textModelId == null) {
                binding.styleableTextView.addText(viewState.getText(), binding.textControllerView.textStyleData)
            } else {
                binding.styleableTextView.updateText(textModelId, viewState.getText())
            }
            updateFragmentViewState()
        }
        binding.styleableTextView.onTextEditRequested = { binding.addTextControllerView.show(it) }
        // A null style, such as when nothing is selected, leaves the controller unchanged, but the
        // view state is still rebuilt.
        binding.styleableTextView.onTextSelected = { textStyleData ->
            textStyleData?.let { binding.textControllerView.setTextStyleData(it) }
            updateFragmentViewState()
        }
        binding.textControllerView.onTextStyleChanged = { textStyleData ->
            binding.styleableTextView.setTextStyleData(textStyleData)
            updateFragmentViewState()
        }
        binding.textControllerView.onTabSelected = { binding.titleViewState = TextToolbarTitleViewState(it) }
        binding.imageViewCancelButton.setOnClickListener { cancelListener?.invoke() }
        binding.imgSaveButton.setOnClickListener { apply() }

        // Back first closes an open text input and only otherwise cancels the tool. The callback
        // is tied to viewLifecycleOwner, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.addTextControllerView.isShowing()) binding.addTextControllerView.hide() else cancelListener?.invoke()
            }
        })

        // Runs only on a fresh creation, so a restored fragment neither adds the deep-linked text
        // again nor reopens the input.
        if (savedInstanceState == null) {
            val textDeepLinkData = arguments?.getParcelable<DeepLinkResult>(KEY_DEEP_LINK) as? DeepLinkResult.TextDeepLinkData
            // A deep link with blank text counts as no deep link and opens an empty input instead.
            if (textDeepLinkData != null && textDeepLinkData.text.isNotBlank()) {
                openDeepLink(textDeepLinkData)
            } else {
                binding.addTextControllerView.show()
            }
        }
    }

    private fun openDeepLink(textDeepLinkData: DeepLinkResult.TextDeepLinkData) {
        val textStyleData = TextDeepLinkStyleMapper.map(requireContext(), textDeepLinkData)
        binding.styleableTextView.addText(textDeepLinkData.text, textStyleData)
        // A blank fontId is passed as null.
        binding.textControllerView.applyTextStyleData(textStyleData, textDeepLinkData.fontId.ifBlank { null })
    }

    /**
     * A pro style stays locked for a user without pro: the button then asks to unlock.
     */
    private fun apply() {
        // A null view state gives false here, so apply goes ahead. Only a locked pro style diverts
        // the click to the unlock listener.
        if (binding.fragmentViewState?.shouldShowRewardedAd(requireContext()) == true) {
            accessProItemClickListener?.invoke()
            return
        }
        // If the view yields no bitmap, nothing is reported.
        binding.styleableTextView.getResultBitmap()?.let { applyListener?.invoke(it) }
    }

    private fun updateFragmentViewState() {
        // A single text with a pro font or colour locks the whole result.
        val isProStyle = binding.styleableTextView.getTextModels().any { it.textStyleData.isPro() }
        binding.fragmentViewState = TextEditorFragmentViewState(isProStyle)
        // Pushes the new state to the views at once, so the button and watermark update in the
        // same frame.
        binding.executePendingBindings()
    }

    companion object {
        private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"

        /**
         * A null deep link is stored as a null parcelable and reads back as null.
         */
        fun newInstance(textDeepLinkData: DeepLinkResult.TextDeepLinkData?) = TextEditorFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_DEEP_LINK, textDeepLinkData) }
        }
    }
}
