/*
 * Maps three tabs and two seek bars onto one TextStyleAlignmentData. The tab position indexes
 * ALIGNMENTS, and the bars hold character and line spacing. setTextStyleAlignmentData loads values
 * without reporting them. User edits go through change, which refreshes the number labels and
 * reports the whole data to onAlignmentChanged.
 */
package com.elvalia.texteditorlib.ui.view.alignment

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewAlignmentControllerBinding
import com.elvalia.texteditorlib.ui.data.model.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.view.onUserProgress

import com.google.android.material.tabs.TabLayout

/**
 * The alignment tab: left, centre or right lines, character spacing and line spacing.
 */
class AlignmentControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewAlignmentControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_alignment_controller, this, true
    )

    private var textStyleAlignmentData = TextStyleAlignmentData()
    /**
     * True only while setTextStyleAlignmentData selects a tab, so the tab listener can tell that
     * selection from a user tap and report nothing.
     */
    private var isUpdating = false

    var onAlignmentChanged: ((TextStyleAlignmentData) -> Unit)? = null

    init {
        // Tab order must match ALIGNMENTS: index 0 is left (ALIGN_NORMAL), 1 is centre and 2 is
        // right (ALIGN_OPPOSITE). Tabs are added unselected, so none is selected until data is
        // applied.
        listOf(R.string.texteditorlib_align_left, R.string.texteditorlib_align_center, R.string.texteditorlib_align_right)
            .forEach { binding.tabLayoutAlignment.addTab(binding.tabLayoutAlignment.newTab().setText(it), false) }
        // A tap on the tab that is already selected fires only reselection, which reports nothing.
        binding.tabLayoutAlignment.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isUpdating) change(textStyleAlignmentData.copy(alignment = ALIGNMENTS[tab.position]))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // A SeekBar clamps progress to its max, so a stored spacing above these limits puts the
        // thumb at the end while the label still shows the stored number.
        binding.seekBarCharacter.max = MAX_CHARACTER_SPACING
        binding.seekBarLine.max = MAX_LINE_SPACING
        // onUserProgress drops the progress set by setTextStyleAlignmentData, so only drags
        // report.
        binding.seekBarCharacter.onUserProgress { change(textStyleAlignmentData.copy(characterSpacing = it)) }
        binding.seekBarLine.onUserProgress { change(textStyleAlignmentData.copy(lineSpacing = it)) }
        // Applies the defaults, so a tab is selected and the labels are filled from the start.
        setTextStyleAlignmentData(textStyleAlignmentData)
    }

    fun setTextStyleAlignmentData(textStyleAlignmentData: TextStyleAlignmentData) {
        this.textStyleAlignmentData = textStyleAlignmentData
        isUpdating = true
        // indexOf returns -1 for an alignment not in ALIGNMENTS. getTabAt then returns null, and
        // the previously selected tab stays selected.
        binding.tabLayoutAlignment.getTabAt(ALIGNMENTS.indexOf(textStyleAlignmentData.alignment))?.select()
        isUpdating = false
        // Progress set here is not reported, because the listener from onUserProgress ignores
        // changes that do not come from the user.
        binding.seekBarCharacter.progress = textStyleAlignmentData.characterSpacing
        binding.seekBarLine.progress = textStyleAlignmentData.lineSpacing
        showValues()
    }

    private fun change(textStyleAlignmentData: TextStyleAlignmentData) {
        this.textStyleAlignmentData = textStyleAlignmentData
        showValues()
        onAlignmentChanged?.invoke(textStyleAlignmentData)
    }

    private fun showValues() {
        binding.textViewCharacterValue.text = textStyleAlignmentData.characterSpacing.toString()
        binding.textViewLineValue.text = textStyleAlignmentData.lineSpacing.toString()
    }

    companion object {
        private const val MAX_CHARACTER_SPACING = 50
        private const val MAX_LINE_SPACING = 100
        val ALIGNMENTS = listOf(Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE)
    }
}
