/*
 * Encrypts bytes into a stream and decrypts a stream back to bytes.
 */
package com.elvalia.common_libs.pro.encryption

import java.io.InputStream
import java.io.OutputStream

interface Crypto {

  fun encrypt(rawBytes: ByteArray, outputStream: OutputStream)

  fun decrypt(inputStream: InputStream): ByteArray
}
