package com.elvalia.photoeditorlib.main

/**
 * Whether undo (imgPrev) and redo (imgNext) can be pressed.
 */
data class HistoryViewState(val isUndoEnabled: Boolean, val isRedoEnabled: Boolean)
