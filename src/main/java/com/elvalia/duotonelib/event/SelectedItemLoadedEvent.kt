/*
 * Wraps a single ItemViewState so it can travel as one event object.
 */
package com.elvalia.duotonelib.event

import com.elvalia.duotonelib.ui.selection.ItemViewState

class SelectedItemLoadedEvent(val itemViewState: ItemViewState)
