package com.elvalia.photoeditorlib.main

import android.view.View

/**
 * The save's progress; [savedPath] is the written file once it is done.
 */
data class PhotoEditorSaveViewState(val status: Status, val savedPath: String? = null) {

    fun getSavingVisibility() = if (status == Status.SAVING) View.VISIBLE else View.GONE

    enum class Status { NONE, SAVING, DONE, ERROR }
}
