package com.elvalia.segmentationuilib

/**
 * A value with the status of the work that produces it; an error carries its cause.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    fun isSuccess() = status == Status.SUCCESS

    fun isError() = status == Status.ERROR

    fun isLoading() = status == Status.LOADING

    companion object {

        fun <T> success(value: T?): Resource<T> = Resource(Status.SUCCESS, value, null)

        fun <T> error(value: T?, throwable: Throwable): Resource<T> = Resource(Status.ERROR, value, throwable)

        fun <T> loading(value: T?): Resource<T> = Resource(Status.LOADING, value, null)
    }
}
