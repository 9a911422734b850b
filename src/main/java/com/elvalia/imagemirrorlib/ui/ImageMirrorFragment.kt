/*
 * Fragment for the mirror tool. The picture may arrive through setBitmap before or after the view
 * exists. It is stored and shown at once if the binding is ready, otherwise once onViewCreated
 * runs. onViewCreated fills two list pages, 2D and 3D presets, in a ViewPager tied to the tab
 * layout, and routes selections from either page to selectMirrorItem. It also preselects the
 * preset named in the arguments, turning to the 3D tab when needed. selectMirrorItem keeps the
 * mirror view and both binding states in step.
 */
package com.elvalia.imagemirrorlib.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.imagemirrorlib.R
import com.elvalia.imagemirrorlib.databinding.FragmentImageMirrorBinding

/**
 * The mirror tool: 2D and 3D presets in two tabs over the picture. Apply hands the mirrored
 * picture (the original for "none") to [mirrorApplyListener].
 */
class ImageMirrorFragment : Fragment() {

    private lateinit var binding: FragmentImageMirrorBinding

    /**
     * Kept so a picture set before onViewCreated can be shown then, and used as the result when
     * the mirror view yields none.
     */
    private var bitmap: Bitmap? = null

    var mirrorApplyListener: ((Bitmap) -> Unit)? = null

    var mirrorCancelListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageMirrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the lists are set up, so the mirror view has the picture before the first
        // preset is applied.
        bitmap?.let(::showBitmap)
        val pages = listOf(binding.mirrorListView2D, binding.mirrorListView3D)
        // The pages are views already in the layout, so instantiateItem returns them without
        // adding them to the container. destroyItem does nothing, so they are never removed.
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Pages are matched by identity because instantiateItem returns the view itself as the
            // key.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position]
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = Unit
            // Position 0 is the 2D page and any other the 3D page, matching the order of pages.
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.mirror_lib_tab_2d else R.string.mirror_lib_tab_3d)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.mirrorListView2D.setMirrorItems(MirrorItem.items(MirrorType.MIRROR_2D))
        binding.mirrorListView3D.setMirrorItems(MirrorItem.items(MirrorType.MIRROR_3D))
        // Both pages share one handler, so picking in either tab updates the same mirror view.
        pages.forEach { it.itemSelectedListener = ::selectMirrorItem }

        // With no arguments at all, fromId receives null; newInstance sets the argument in every
        // case, defaulting to NONE's id.
        val deepLinkItem = MirrorItem.fromId(arguments?.getInt(KEY_MIRROR_ID, MirrorItem.NONE.id))
        // Index 1 is the 3D page in pages, so a 3D deep link opens its tab before the preset is
        // selected.
        if (deepLinkItem.type == MirrorType.MIRROR_3D) binding.viewPager.currentItem = 1
        selectMirrorItem(deepLinkItem)

        binding.imageViewBack.setOnClickListener { mirrorCancelListener?.invoke() }
        // Apply falls back to the stored picture when the mirror view yields no result, and does
        // nothing when neither exists.
        binding.layoutApply.setOnClickListener {
            (binding.mirrorView.resultBitmap ?: bitmap)?.let { mirrorApplyListener?.invoke(it) }
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Before onCreateView the lateinit binding is unset and reading it would throw, so the
        // picture waits for onViewCreated.
        if (::binding.isInitialized) showBitmap(bitmap)
    }

    private fun showBitmap(bitmap: Bitmap) {
        binding.imageViewOriginal.setImageBitmap(bitmap)
        binding.mirrorView.setBitmap(bitmap)
    }

    private fun selectMirrorItem(mirrorItem: MirrorItem) {
        binding.mirrorView.setMirrorItem(mirrorItem)
        // New state objects are assigned on each selection so the layout's bindings for both
        // variables are refreshed.
        binding.viewState = ImageMirrorFragmentViewState(mirrorItem)
        binding.mirrorConfigViewState = MirrorConfigViewState(mirrorItem)
    }

    companion object {
        private const val KEY_MIRROR_ID = "KEY_MIRROR_ID"

        /** [mirrorId] is the preset a deep link names, if any. */
        fun newInstance(mirrorId: Int? = null) = ImageMirrorFragment().apply {
            // A null id is stored as NONE's id, so the fragment opens on the none preset.
            arguments = bundleOf(KEY_MIRROR_ID to (mirrorId ?: MirrorItem.NONE.id))
        }
    }
}
