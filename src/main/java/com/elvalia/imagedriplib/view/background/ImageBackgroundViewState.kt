/*
 * Immutable UI state for the background list: which item position changed, the view state of every
 * item, and the overall load status.
 */
package com.elvalia.imagedriplib.view.background

import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState
import com.elvalia.japperlib.data.Status

data class ImageBackgroundViewState(val changedPosition: Int,
                                    val viewStateListBackground: List<BackgroundItemViewState>,
                                    val status: Status)
