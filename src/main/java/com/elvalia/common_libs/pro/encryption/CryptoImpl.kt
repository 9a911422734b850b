/*
 * Writes the cipher's IV and its length ahead of the ciphertext, then reads that header back to
 * get a matching decrypt cipher from the provider.
 */
package com.elvalia.common_libs.pro.encryption

import java.io.InputStream
import java.io.OutputStream

class CryptoImpl(private val cipherProvider: CipherProvider) : Crypto {

  // Output layout: IV length (one byte), IV, ciphertext.
  override fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) {
    val encryptCipher = cipherProvider.getEncryptCipher()
    val encryptedBytes = encryptCipher.doFinal(rawBytes)
    // write(Int) keeps only the low byte, so the IV length must fit in 0..255 to round-trip.
    outputStream.write(encryptCipher.iv.size)
    outputStream.write(encryptCipher.iv)
    outputStream.write(encryptedBytes)
  }

  override fun decrypt(inputStream: InputStream): ByteArray {
    // On an empty stream read() returns -1, and ByteArray(-1) throws.
    val iv = ByteArray(inputStream.read())
    inputStream.read(iv)
    val encryptedBytes = inputStream.readBytes()
    val decryptedBytes = cipherProvider.decryptCipher(iv).doFinal(encryptedBytes)
    return decryptedBytes
  }
}
