/*
 * Checks that an AppProController finding a stored flag it cannot decrypt reports not pro and
 * sends exactly one error to its callback.
 */
package com.elvalia.common_libs.pro

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppProControllerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<Exception>()

    /**
     * Each new controller sends its errors into the errors list.
     */
    private fun newController() =
        AppProController(context).apply { appProErrorCallback = AppProErrorCallback { errors += it } }

    @Test
    fun storedFlagThatCannotBeReadIsNotPro() {
        // Robolectric has no AndroidKeyStore, so no stored flag can be decrypted here.
        File(context.filesDir, "app_pro").writeText("true")

        // appPro is false even though the file holds true.
        assertFalse(newController().appPro)
        assertEquals(1, errors.size)
    }
}
