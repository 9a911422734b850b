package com.elvalia.montagenscolagem

import android.app.Application
import android.util.Log

import com.elvalia.errorreporterlib.ErrorReporter
import com.elvalia.errorreporterlib.LogMessage
import com.elvalia.errorreporterlib.LogReporter
import com.elvalia.errorreporterlib.LyrebirdErrorReporter

/**
 * The program's start: sets up the libraries that leave their set-up to the application.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                Log.e(TAG, "Reported error", throwable)
            }
        })
        LyrebirdErrorReporter.setLogReporterListener(object : LogReporter {
            override fun reportLog(logMessage: LogMessage) {
                Log.i(logMessage.tag, logMessage.message)
            }
        })
    }

    private companion object {
        const val TAG = "App"
    }
}
