package com.elvalia.android_core.data

/**
 * A value together with the [Status] of the operation that produces it.
 *
 * @property data The value; it may be set in any status, e.g. partial progress while loading.
 * @property error The cause of an [Status.ERROR]; null otherwise.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    fun isError(): Boolean = status == Status.ERROR

    companion object {

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, error: Throwable): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
