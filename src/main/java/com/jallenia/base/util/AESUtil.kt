/*
 * Encrypts a string with the given key and returns Base64 text on a single line. The text and the
 * key are both turned into bytes with the default charset, which is UTF-8 on Android.
 */
package com.jallenia.base.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Field encryption the server expects for step data: AES/ECB/PKCS5Padding with the user's
 * 16-character stepSalt as the key, Base64 (no wrap) text.
 */
object AESUtil {

    fun encrypt(plain: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key must be 16, 24 or 32 bytes long, otherwise init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
