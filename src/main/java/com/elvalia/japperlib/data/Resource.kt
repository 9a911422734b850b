package com.elvalia.japperlib.data

/**
 * Data with the [status] of its loading; an ERROR carries the [error] that caused it. [data] may
 * accompany any status.
 */
data class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?
) {

    companion object {

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, error: Throwable): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
