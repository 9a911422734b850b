package com.elvalia.texteditorlib.ui.view.addtext

/**
 * State of the text input: the id of the text being edited (null for a new text) and its text.
 */
data class AddTextControllerViewState(
    val initialTextModelId: String? = null,
    val initialText: String? = null
) {
    fun getText(): String = initialText.orEmpty()
}
