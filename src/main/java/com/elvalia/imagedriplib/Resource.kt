package com.elvalia.imagedriplib

import com.elvalia.android_core.data.Status

/**
 * A value of the drip tool together with the [Status] of the operation that produces it; [data]
 * may be set in any status, e.g. the item being loaded, and [error] is the cause of an error.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isError(): Boolean = status == Status.ERROR

    companion object {

        fun <T> success(value: T?): Resource<T> = Resource(Status.SUCCESS, value, null)

        fun <T> error(value: T?, throwable: Throwable): Resource<T> = Resource(Status.ERROR, value, throwable)

        fun <T> loading(value: T?): Resource<T> = Resource(Status.LOADING, value, null)
    }
}
