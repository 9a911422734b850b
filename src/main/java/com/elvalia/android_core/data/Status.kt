package com.elvalia.android_core.data

/** Progress state of an operation. */
enum class Status {
    /**
     * Reordering these constants changes their ordinal values and compareTo order.
     */
    LOADING,
    SUCCESS,
    ERROR
}
