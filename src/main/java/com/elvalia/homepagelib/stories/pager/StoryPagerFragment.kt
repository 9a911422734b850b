/*
 * Shows one story as a ViewPager2 of image pages. newInstance stores the button type and mode by
 * enum name, and onCreateView restores them. onCreateView then reads the type's storyItems typed
 * array into one page per entry and adds one indicator binding per page to layoutIndicators. A
 * page-change callback rewrites every indicator's state, so exactly one indicator is marked
 * selected.
 */
package com.elvalia.homepagelib.stories.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.databinding.FragmentStoryItemBinding
import com.elvalia.homepagelib.databinding.FragmentStoryPagerBinding
import com.elvalia.homepagelib.databinding.ViewItemStoryIndicatorBinding
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType

internal const val STORY_PAGER_RESULT_KEY = "storyPagerResult"
internal const val STORY_PAGER_RESULT_DEEPLINK = "deeplink"

/**
 * A story told page by page, its pages being the button type's story items. Its button gives the
 * feature's deep link to the parent fragment manager and closes the story, as does the close
 * button without a result.
 */
internal class StoryPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // valueOf throws if the stored name matches no constant. The !! throws when the arguments
        // lack the key, as they do unless newInstance built the fragment.
        val buttonType = HomePageButtonType.valueOf(args.getString(ARG_BUTTON_TYPE)!!)
        val binding = FragmentStoryPagerBinding.inflate(inflater, container, false)
        binding.viewState = StoryPagerViewState(buttonType, Mode.valueOf(args.getString(ARG_MODE)!!))

        val typedArray = resources.obtainTypedArray(buttonType.storyItems)
        // Example: an array of three drawables gives three pages and three indicators. An entry
        // that is not a resource gives getResourceId's default of 0 as its image.
        val pages = (0 until typedArray.length()).map { StoryItemViewState(typedArray.getResourceId(it, 0)) }
        // The typed array must be recycled once read. The pages keep only the ids, so nothing uses
        // the array afterwards.
        typedArray.recycle()

        val indicators = pages.map {
            // Passing true appends each indicator to layoutIndicators in page order. The list
            // keeps the bindings so the callback can update them later.
            ViewItemStoryIndicatorBinding.inflate(inflater, binding.layoutIndicators, true)
        }
        binding.viewPagerStory.adapter = StoryItemAdapter(pages)
        binding.viewPagerStory.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: selecting position 1 of 3 gives the indicators alphas 0.4, 1 and 0.4.
                indicators.forEachIndexed { index, indicator ->
                    indicator.itemViewState = StoryIndicatorViewState(index == position)
                }
            }
        })
        binding.buttonClose.setOnClickListener { close() }
        binding.buttonTry.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                STORY_PAGER_RESULT_KEY,
                bundleOf(STORY_PAGER_RESULT_DEEPLINK to buttonType.deeplink.uri)
            )
            close()
        }
        return binding.root
    }

    private fun close() {
        // A plain remove transaction: no back stack entry is popped, and no result is set on this
        // path.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private class StoryItemAdapter(private val pages: List<StoryItemViewState>) :
        RecyclerView.Adapter<StoryItemAdapter.StoryItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StoryItemViewHolder(FragmentStoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = pages.size

        override fun onBindViewHolder(holder: StoryItemViewHolder, position: Int) {
            holder.binding.itemViewState = pages[position]
            holder.binding.executePendingBindings()
        }

        class StoryItemViewHolder(val binding: FragmentStoryItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val ARG_BUTTON_TYPE = "buttonType"
        private const val ARG_MODE = "mode"

        /**
         * The enums are stored by name as strings and parsed back with valueOf in onCreateView, so
         * renaming a constant breaks fragments restored from earlier state.
         */
        fun newInstance(buttonType: HomePageButtonType, mode: Mode) = StoryPagerFragment().apply {
            arguments = bundleOf(ARG_BUTTON_TYPE to buttonType.name, ARG_MODE to mode.name)
        }
    }
}
