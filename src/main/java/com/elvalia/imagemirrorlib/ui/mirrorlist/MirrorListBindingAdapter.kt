/*
 * Lets a layout set a MirrorListView's selection from a MirrorConfigViewState through the
 * mirrorConfigState attribute.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import androidx.databinding.BindingAdapter
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState

@BindingAdapter("mirrorConfigState")
fun mirrorConfigState(mirrorListView: MirrorListView, mirrorConfigViewState: MirrorConfigViewState?) {
    // A null state leaves the current selection as it is.
    mirrorConfigViewState?.let { mirrorListView.setSelectedItem(it.selectedItem) }
}
