/*
 * Handles the password generator's buttons. Action 0 closes the screen. Action 1 builds a random
 * password from the patterns switched on in GeneratePasswordActivity and writes it to
 * binding.passwordText. Any other action copies that text to the clipboard. With no pattern on, a
 * toast is shown and the field stays unchanged.
 */
package app.wifi.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.renvera.wifipassword.scan.GeneratePasswordActivity

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class PasswordButtonListener(val activity: GeneratePasswordActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                if (activity.useNumbers || activity.useLetters || activity.useUppercase || activity.useSymbols) {
                    val length = activity.passwordLength
                    val useNumbers = activity.useNumbers
                    val useLetters = activity.useLetters
                    val useSymbols = activity.useSymbols
                    val useUppercase = activity.useUppercase

                    // Ids 0 to 3 stand for digits, lowercase, symbols and uppercase. The list is
                    // never empty here, since at least one flag was checked above.
                    val patternIds = mutableListOf<Int>()
                    if (useNumbers) patternIds.add(0)
                    if (useLetters) patternIds.add(1)
                    if (useSymbols) patternIds.add(2)
                    if (useUppercase) patternIds.add(3)

                    var password = ""
                    val numbers = ('0'..'9')
                    val lowercase = ('a'..'z')
                    val uppercase = ('A'..'Z')
                    val symbols = listOf('!', '@', '#', '$', '%', '&', '*', '+', '=', '-', '~', '?', '/', '_')
                    val random = SecureRandom().asKotlinRandom()

                    // Each character first picks an enabled pattern uniformly, then a character
                    // within it, so every pattern is equally likely whatever its size. For
                    // example, with numbers and symbols on, each character is a digit half the
                    // time. An enabled pattern may not appear at all, and a length of 0 or less
                    // gives an empty password.
                    for (i in 1..length) {
                        val randomPatternId = patternIds.random(random)
                        password += when (randomPatternId) {
                            0 -> numbers.random(random)
                            1 -> lowercase.random(random)
                            2 -> symbols.random(random)
                            3 -> uppercase.random(random)
                            else -> ""
                        }
                    }

                    activity.binding.passwordText.setText(password)
                } else {
                    Toast.makeText(activity.applicationContext, "Please turn on at least one pattern...", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val textToCopy = activity.binding.passwordText.text.toString()
                // An empty field is not copied and shows no toast.
                if(textToCopy.length > 0){
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Password", textToCopy)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(activity, "Password copied!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
