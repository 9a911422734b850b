/*
 * Wraps a CryptoImpl whose ciphers come from an AesCipherProvider bound to one fixed key alias in
 * the Android keystore; encrypt and decrypt just delegate to it.
 */
package com.elvalia.common_libs.pro.encryption

import java.io.InputStream
import java.io.OutputStream
import java.security.KeyStore

private const val ANDROID_KEY_STORE_TYPE = "AndroidKeyStore"
private const val SIMPLE_DATA_KEY_NAME = "SimpleDataKey"

class CryptoManager(
) {
  private val cipherProvider: AesCipherProvider
  private val crypto: CryptoImpl

  fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) {
    crypto.encrypt(rawBytes, outputStream)
  }

  fun decrypt(inputStream: InputStream): ByteArray {
    return crypto.decrypt(inputStream)
  }

  /**
   * Each access gets and loads a fresh KeyStore; only init reads it.
   */
  private val keyStore: KeyStore
    get() {
      val ks = KeyStore.getInstance(ANDROID_KEY_STORE_TYPE)
      ks.load(null)
      return ks
    }

  init {
    cipherProvider = AesCipherProvider(
      SIMPLE_DATA_KEY_NAME,
      keyStore,
      ANDROID_KEY_STORE_TYPE
    )
    crypto = CryptoImpl(cipherProvider)
  }
}
