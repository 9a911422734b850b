/*
 * Hosts the text tool around a photo held in TextEditorMainViewModel. setBitmap must be called
 * before the view is created, because the bitmap and the picture path reach the ViewModel only
 * once, in onViewCreated on a fresh start. bitmapState then drives the screen: Created adds the
 * TextEditorFragment child once, Error cancels and Loading waits. The setters store callbacks that
 * the child's listeners read at call time, so the setters may be called before or after the child
 * exists.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.FragmentMainTextEditorBinding

/**
 * Entry of the text tool: it holds the photo ([setBitmap], or the picture path) in
 * [TextEditorMainViewModel] and shows the [TextEditorFragment] once the photo is ready. The
 * listeners get the photo with the texts on it, a cancel, or a request to unlock pro.
 */
class TextEditorMainFragment : Fragment() {

    private lateinit var binding: FragmentMainTextEditorBinding
    private lateinit var viewModel: TextEditorMainViewModel

    /**
     * Read only in onViewCreated on a fresh start; after recreation the ViewModel's state is used
     * instead.
     */
    private var bitmap: Bitmap? = null
    private var applyListener: ((Bitmap) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var accessProItemClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so children that super.onCreate restores are wired
        // again as they reattach.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? TextEditorFragment)?.let {
                // These lambdas read the fields when invoked, so a listener set later still
                // receives the event.
                it.applyListener = { result -> applyListener?.invoke(result) }
                it.cancelListener = { cancelListener?.invoke() }
                it.accessProItemClickListener = { accessProItemClickListener?.invoke() }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainTextEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, which makes it the same instance the child gets through
        // requireParentFragment.
        viewModel = ViewModelProvider(this)[TextEditorMainViewModel::class.java]
        if (savedInstanceState == null) {
            // Skipped on recreation so the ViewModel's existing state is not reset.
            viewModel.setBitmap(bitmap, arguments?.getString(KEY_PICTURE_PATH))
        }
        viewModel.bitmapState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BitmapState.Created -> if (childFragmentManager.findFragmentById(R.id.containerMainTextFragment) == null) {
                    val deepLink = arguments?.getParcelable<DeepLinkResult>(KEY_DEEP_LINK) as? DeepLinkResult.TextDeepLinkData
                    childFragmentManager.beginTransaction()
                        .add(R.id.containerMainTextFragment, TextEditorFragment.newInstance(deepLink))
                        .commitNow()
                }
                // A photo that cannot be loaded closes the tool through the cancel listener.
                BitmapState.Error -> cancelListener?.invoke()
                BitmapState.Loading -> Unit
            }
        }
    }

    /**
     * Has an effect only when called before onViewCreated on a fresh start.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setApplyListener(applyListener: ((Bitmap) -> Unit)?) {
        this.applyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        this.cancelListener = cancelListener
    }

    fun setAccessProItemClickListener(accessProItemClickListener: (() -> Unit)?) {
        this.accessProItemClickListener = accessProItemClickListener
    }

    /**
     * The path of the photo's cached copy, once saved.
     */
    fun getCachePath(): String? = viewModel.getCachePath()

    companion object {
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"

        // Both values are optional, and nulls are stored as null in the arguments.
        fun newInstance(picturePath: String? = null, textDeepLinkData: DeepLinkResult.TextDeepLinkData? = null) =
            TextEditorMainFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PICTURE_PATH, picturePath)
                    putParcelable(KEY_DEEP_LINK, textDeepLinkData)
                }
            }
    }
}
