/*
 * Checks that CommonLibrary's pro flag reads false by default and true after setAppPro, both
 * directly and as the first value of its flow. It also checks that a failure to save the flag
 * reaches the registered error reporter.
 */
package com.elvalia.common_libs

import com.elvalia.errorreporterlib.ErrorReporter
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonLibraryTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Sets the flag back to false after each test, so the next one starts from the default.
     */
    @After
    fun resetAppPro() {
        CommonLibrary.setAppPro(context, false)
    }

    @Test
    fun appProFollowsSetAppPro() = runBlocking {
        assertFalse(CommonLibrary.isAppPro(context))
        assertFalse(CommonLibrary.isAppProAsFlow(context).first())

        CommonLibrary.setAppPro(context, true)

        assertTrue(CommonLibrary.isAppPro(context))
        assertTrue(CommonLibrary.isAppProAsFlow(context).first())
    }

    @Test
    fun failedSaveOfTheFlagReachesTheErrorReporter() {
        val reported = mutableListOf<Throwable>()
        // Collects every reported error so the test can check that at least one arrived.
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                reported += throwable
            }
        })

        // Robolectric has no AndroidKeyStore, so the flag cannot be saved here.
        CommonLibrary.setAppPro(context, true)

        assertTrue(reported.isNotEmpty())
    }
}
