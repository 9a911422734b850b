package com.elvalia.japperlib.data

/**
 * State of a [Resource].
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING;

    fun isLoading(): Boolean = this == LOADING

    fun isError(): Boolean = this == ERROR
}
