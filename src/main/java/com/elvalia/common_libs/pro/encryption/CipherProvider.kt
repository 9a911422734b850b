/*
 * Supplies encrypting ciphers, and decrypting ciphers built from a given IV.
 */
package com.elvalia.common_libs.pro.encryption

import javax.crypto.Cipher

interface CipherProvider {
  fun getEncryptCipher(): Cipher
  fun decryptCipher(iv: ByteArray): Cipher
}
