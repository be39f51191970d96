package app.crypto

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256/CBC/PKCS5 over Base64 text. The key is the SHA-256 of the key string and the IV the first
 * 16 bytes of the SHA-256 of the IV string, so both sides only share the two strings.
 */
object Crypto {

    fun encrypt(text: String, iv: String, key: String): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(text.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun decrypt(text: String, iv: String, key: String): String {
        val bytes = cipher(Cipher.DECRYPT_MODE, iv, key).doFinal(Base64.decode(text, Base64.DEFAULT))
        return String(bytes, StandardCharsets.UTF_8)
    }

    private fun cipher(mode: Int, iv: String, key: String): Cipher {
        val sha = MessageDigest.getInstance("SHA-256")
        val keyBytes = sha.digest(key.toByteArray(StandardCharsets.UTF_8))
        val ivBytes = sha.digest(iv.toByteArray(StandardCharsets.UTF_8)).copyOf(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ivBytes))
        }
    }
}
