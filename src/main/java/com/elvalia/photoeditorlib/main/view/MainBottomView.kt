/*
 * Turns a tab config into a row of text tabs and routes taps to tool choices. setTabConfig clears
 * the row and adds one TextView per tab, each tagged with its tab and wired to onTabClicked. The
 * crop and effect controllers are inflated once and kept detached, and onTabClicked attaches at
 * most one of them to layoutSubController at a time. Controller actions and tabs that carry a tool
 * all report through toolSelectedListener, which is read at click time.
 */
package com.elvalia.photoeditorlib.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.databinding.ViewCropControllerBinding
import com.elvalia.photoeditorlib.databinding.ViewEffectControllerBinding
import com.elvalia.photoeditorlib.databinding.ViewMainBottomBinding
import com.elvalia.photoeditorlib.main.PhotoEditorTab
import com.elvalia.photoeditorlib.main.PhotoEditorTabConfig
import com.elvalia.photoeditorlib.main.PhotoEditorTool

/**
 * The editor's bottom bar (view_main_bottom): a tab per entry of the tab config. A tool's tab
 * opens the tool; the crop and effect tabs show or hide their controller above the tabs, whose
 * actions open their tools.
 */
class MainBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewMainBottomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both controllers are created with attachToParent false so they stay detached until a tab
     * adds one. Whether a controller has a parent is how onTabClicked tells that it is showing.
     */
    private val cropController = ViewCropControllerBinding.inflate(LayoutInflater.from(context), binding.layoutSubController, false)
    private val effectController = ViewEffectControllerBinding.inflate(LayoutInflater.from(context), binding.layoutSubController, false)

    var toolSelectedListener: ((PhotoEditorTool) -> Unit)? = null

    init {
        // Each action view is wired once, here. The listener is looked up on each click, so a
        // toolSelectedListener set after construction still receives these taps.
        mapOf(
            cropController.layoutActionCrop to PhotoEditorTool.CROP,
            cropController.layoutActionTransform to PhotoEditorTool.TRANSFORM,
            cropController.layoutActionRotate to PhotoEditorTool.ROTATE,
            cropController.layoutActionFlip to PhotoEditorTool.FLIP,
            effectController.layoutActionFx to PhotoEditorTool.LIGHT_FX,
            effectController.layoutActionSpiral to PhotoEditorTool.SPIRAL,
            effectController.layoutActionBackground to PhotoEditorTool.BACKGROUND,
            effectController.layoutActionMotion to PhotoEditorTool.MOTION,
            effectController.layoutActionDrip to PhotoEditorTool.DRIP
        ).forEach { (view, tool) -> view.setOnClickListener { toolSelectedListener?.invoke(tool) } }
    }

    fun setTabConfig(tabConfig: PhotoEditorTabConfig) {
        // Clearing first means a second call replaces the tabs instead of appending to them. A tab
        // listed twice in the config gets two tab views.
        binding.layoutMainTabs.removeAllViews()
        tabConfig.tabs.forEach { tab ->
            val tabView = TextView(context).apply {
                tag = tab
                setText(tabLabel(tab))
                setTextColor(ContextCompat.getColorStateList(context, R.color.photo_editor_lib_tab_text))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                // Converts 16dp to pixels. For example, a density of 2.0 gives 32 px of padding on
                // the left and the right.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener { onTabClicked(tab, it) }
            }
            binding.layoutMainTabs.addView(tabView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    private fun onTabClicked(tab: PhotoEditorTab, tabView: View) {
        val controller = when (tab) {
            PhotoEditorTab.CROP -> cropController.root
            PhotoEditorTab.EFFECT -> effectController.root
            else -> null
        }
        // This must be read before the next line removes all views, because removal clears the
        // parent. Tapping CROP while the crop controller shows gives true, so the controller is
        // removed and not re-added, which toggles it off. Tapping EFFECT while crop shows gives
        // false, so the effect controller replaces it.
        val wasShowing = controller != null && controller.parent != null
        binding.layoutSubController.removeAllViews()
        // Every tab is deselected, and only a tab whose controller ends up shown is selected
        // again. A tool tab therefore never stays selected.
        for (i in 0 until binding.layoutMainTabs.childCount) binding.layoutMainTabs.getChildAt(i).isSelected = false
        if (controller == null) {
            // A tab with neither a controller nor a tool only closes whichever controller was
            // open.
            tab.tool?.let { toolSelectedListener?.invoke(it) }
        } else if (!wasShowing) {
            binding.layoutSubController.addView(controller)
            tabView.isSelected = true
        }
    }

    /**
     * This when is used as an expression with no else branch, so any new PhotoEditorTab value
     * needs a label here before the code compiles.
     */
    private fun tabLabel(tab: PhotoEditorTab) = when (tab) {
        PhotoEditorTab.CROP -> R.string.photo_editor_lib_tab_crop
        PhotoEditorTab.EFFECT -> R.string.photo_editor_lib_tab_effect
        PhotoEditorTab.FILTER -> R.string.photo_editor_lib_tab_filter
        PhotoEditorTab.TEXT -> R.string.photo_editor_lib_tab_text
        PhotoEditorTab.STICKER -> R.string.photo_editor_lib_tab_sticker
        PhotoEditorTab.FIT -> R.string.photo_editor_lib_tab_fit
        PhotoEditorTab.SKETCH -> R.string.photo_editor_lib_tab_sketch
        PhotoEditorTab.MIRROR -> R.string.photo_editor_lib_tab_mirror
        PhotoEditorTab.PORTRAIT -> R.string.photo_editor_lib_tab_portrait
    }
}
