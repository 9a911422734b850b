/*
 * Process-wide relay that passes errors and log messages to the reporters registered last, since
 * each setter replaces the previous one.
 */
package com.elvalia.errorreporterlib

import android.util.Log

object LyrebirdErrorReporter {

    private const val TAG = "LyrebirdErrorReporter"

    private var errorReporter: ErrorReporter? = null
    private var logReporter: LogReporter? = null

    fun setErrorReporterListener(errorReporter: ErrorReporter) {
        this.errorReporter = errorReporter
    }

    fun setLogReporterListener(logReporter: LogReporter) {
        this.logReporter = logReporter
    }

    fun report(throwable: Throwable) {

        // With no reporter registered, the throwable is dropped after this warning, so set one at
        // startup before anything reports.
        if (errorReporter == null) {
            Log.e(
                TAG,
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        }

        errorReporter?.reportError(throwable)
    }

    fun log(logMessage: LogMessage) {
        // As in report, messages are lost until a log reporter is set.
        if (logReporter == null) {
            Log.e(
                TAG,
                "Did you forgot to call LyrebirdErrorReporter.setLogReporterListener() in your application?"
            )
        }

        logReporter?.reportLog(logMessage = logMessage)
    }
}
