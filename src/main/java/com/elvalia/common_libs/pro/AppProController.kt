package com.elvalia.common_libs.pro

import android.content.Context
import com.elvalia.common_libs.pro.encryption.CryptoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

private const val APP_PRO_FILE_NAME = "app_pro"

/**
 * Holds the pro flag and keeps it, encrypted by [CryptoManager], in a file of the app's files
 * folder. The flag is read on first use; a flag that cannot be read counts as not pro. A failed
 * read or save goes to [appProErrorCallback], and the flag in memory stays as set.
 */
class AppProController(context: Context) {

    private val appProFile = File(context.applicationContext.filesDir, APP_PRO_FILE_NAME)

    private val cryptoManager by lazy { CryptoManager() }

    private val appProState by lazy { MutableStateFlow(readAppPro()) }

    var appProErrorCallback: AppProErrorCallback? = null

    var appPro: Boolean
        get() = appProState.value
        set(value) {
            appProState.value = value
            saveAppPro(value)
        }

    val appProAsFlow: Flow<Boolean>
        get() = appProState.asStateFlow()

    private fun readAppPro(): Boolean {
        if (!appProFile.exists()) return false
        return try {
            appProFile.inputStream().use { String(cryptoManager.decrypt(it)).toBoolean() }
        } catch (e: Exception) {
            appProErrorCallback?.onError(e)
            false
        }
    }

    private fun saveAppPro(isAppPro: Boolean) {
        try {
            appProFile.outputStream().use { cryptoManager.encrypt(isAppPro.toString().toByteArray(), it) }
        } catch (e: Exception) {
            appProErrorCallback?.onError(e)
        }
    }
}
