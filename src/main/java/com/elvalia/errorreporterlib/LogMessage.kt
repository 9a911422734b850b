package com.elvalia.errorreporterlib

/**
 * A message handed to the registered LogReporter through LyrebirdErrorReporter.log.
 */
data class LogMessage(val tag: String, val message: String)
