/*
 * Declares a callback that receives a Throwable when an error is reported.
 */
package com.elvalia.payboxlib.error

interface ErrorCallback {
    fun onError(error: Throwable)
}
