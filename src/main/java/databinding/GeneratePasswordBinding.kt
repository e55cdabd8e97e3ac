/*
 * Inflates the generator layout and looks up all of its controls once, at construction.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.renvera.wifipassword.scan.R

/** View binding of res/layout/generate_password.xml (the password generator screen). */
class GeneratePasswordBinding(val root: LinearLayout) {
    /**
     * Each lookup uses !!, so a missing id throws NullPointerException as soon as the binding is
     * built.
     */
    val backButton = root.findViewById<ImageView>(R.id.back_button)!!
    val passwordText = root.findViewById<TextView>(R.id.password_text)!!
    val copyButton = root.findViewById<Button>(R.id.copy_button)!!
    val lengthSeekBar = root.findViewById<SeekBar>(R.id.length_seek_bar)!!
    val numberSwitch = root.findViewById<Switch>(R.id.number_switch)!!
    val letterSwitch = root.findViewById<Switch>(R.id.letter_switch)!!
    val symbolSwitch = root.findViewById<Switch>(R.id.symbol_switch)!!
    val uppercaseSwitch = root.findViewById<Switch>(R.id.uppercase_switch)!!
    val generateButton = root.findViewById<Button>(R.id.generate_button)!!

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must add root itself, for
         * example with setContentView. A root that is not a LinearLayout throws
         * ClassCastException.
         */
        fun inflate(inflater: LayoutInflater) =
            GeneratePasswordBinding(inflater.inflate(R.layout.generate_password, null, false) as LinearLayout)
    }
}
