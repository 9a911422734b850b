/*
 * Hosts the sticker tool: StickerEditView shows the photo and its stickers, and a
 * StickerKeyboardFragment child feeds picked stickers to it. The caller passes the photo and the
 * apply and cancel callbacks through setters instead of arguments, so they live only in this
 * instance's fields.
 */
package com.elvalia.imagestickerlib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalia.imagestickerlib.databinding.FragmentImageStickerBinding
import com.elvalia.imagestickerlib.view.StickerBitmapLoader
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

/**
 * The sticker tool: the photo with the stickers put on it above the sticker keyboard. Apply hands
 * back the photo with the stickers drawn into it.
 */
class ImageStickerFragment : Fragment() {

    private lateinit var binding: FragmentImageStickerBinding
    private var bitmap: Bitmap? = null
    private var onApplyListener: ((Bitmap) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // setBitmap may be called before the view exists; the field then holds the photo until
        // onViewCreated hands it over. A null bitmap leaves the shown photo as it was.
        if (this::binding.isInitialized && bitmap != null) binding.stickerEditView.setPhoto(bitmap)
    }

    fun setApplyListener(applyListener: ((Bitmap) -> Unit)?) {
        onApplyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        onCancelListener = cancelListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageStickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bitmap?.let { binding.stickerEditView.setPhoto(it) }
        // The keyboard is looked up first, so a recreated fragment reuses the one its child
        // manager restored. Only when none is there is a new one added, with commitNow, so it is
        // attached before its listener is set below.
        val keyboard = childFragmentManager.findFragmentById(R.id.stickerKeyboardContainer) as? StickerKeyboardFragment
            ?: StickerKeyboardFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.stickerKeyboardContainer, it).commitNow()
            }
        // The listener is set on every view creation because the keyboard may be a restored
        // instance without a callback; a sticker whose bitmap can't be loaded is skipped.
        keyboard.onStickerSelected = { selected ->
            StickerBitmapLoader.load(requireContext(), selected.sticker)?.let { binding.stickerEditView.addSticker(it) }
        }
        binding.imageViewApply.setOnClickListener {
            // Apply does nothing while no photo is set, since getResultBitmap then returns null.
            binding.stickerEditView.getResultBitmap()?.let { onApplyListener?.invoke(it) }
        }
        binding.imageViewCancel.setOnClickListener { onCancelListener?.invoke() }
    }

    companion object {
        fun newInstance() = ImageStickerFragment()
    }
}
