package com.elvalia.common_libs.pro.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

private const val TRANSFORMATION = "AES/GCM/NoPadding"
private const val TAG_LENGTH_BITS = 128

/**
 * AES-GCM ciphers over the key [keyName] of [keyStore]. The key is made on first use by the key
 * generator of the provider [keyStoreType], so it never leaves the key store.
 */
class AesCipherProvider(
  private val keyName: String,
  private val keyStore: KeyStore,
  private val keyStoreType: String
) : CipherProvider {

  override fun getEncryptCipher(): Cipher =
    Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, getOrCreateKey()) }

  override fun decryptCipher(iv: ByteArray): Cipher =
    Cipher.getInstance(TRANSFORMATION).apply {
      init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(TAG_LENGTH_BITS, iv))
    }

  private fun getOrCreateKey(): SecretKey =
    (keyStore.getEntry(keyName, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: createKey()

  private fun createKey(): SecretKey {
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreType)
    keyGenerator.init(
      KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .build()
    )
    return keyGenerator.generateKey()
  }
}
