/*
 * Contract for receiving the log messages that LyrebirdErrorReporter.log forwards.
 */
package com.elvalia.errorreporterlib

interface LogReporter {

    fun reportLog(logMessage: LogMessage)
}
