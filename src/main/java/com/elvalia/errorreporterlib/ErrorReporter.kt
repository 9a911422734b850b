/*
 * Contract for receiving throwables that LyrebirdErrorReporter.report forwards.
 */
package com.elvalia.errorreporterlib

interface ErrorReporter {

    fun reportError(throwable: Throwable)
}
