/*
 * Checks that a throwable passed to LyrebirdErrorReporter.report reaches the listener installed
 * with setErrorReporterListener. The listener collects every reported throwable in a list, and the
 * test asserts that the same instance arrives exactly once.
 */
package com.elvalia.errorreporterlib

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LyrebirdErrorReporterTest {

    @Test
    fun reportReachesTheListener() {
        val reported = mutableListOf<Throwable>()
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                reported += throwable
            }
        })
        val error = IllegalStateException("broken")

        LyrebirdErrorReporter.report(error)

        assertSame(error, reported.single())
    }
}
