// Stand-in for the ad SDK's encryption helper: AES-GCM with a key made for this helper; gives (IV, cipher text) in Base64.
package crypto

import android.util.Base64
import android.util.Pair
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class CryptoHelper(val version: Int) {
    private val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()

    fun encrypt(text: String): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val data = cipher.doFinal(text.toByteArray())
        return Pair(Base64.encodeToString(cipher.iv, Base64.NO_WRAP), Base64.encodeToString(data, Base64.NO_WRAP))
    }
}
