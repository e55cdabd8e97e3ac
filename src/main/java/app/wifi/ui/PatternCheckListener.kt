/*
 * Forwards a checked change to the target chosen by kind. Kinds 0 to 3 set
 * GeneratePasswordActivity's numbers, letters, symbols or uppercase flag, which is read when a
 * password is generated. Any other kind passes the event to the Chip's g listener, if one is set.
 */
package app.wifi.ui

import android.view.KeyEvent
import android.widget.CompoundButton

import com.google.android.material.chip.Chip
import com.renvera.wifipassword.scan.GeneratePasswordActivity

class PatternCheckListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as GeneratePasswordActivity).useNumbers = isChecked
            1 -> (target as GeneratePasswordActivity).useLetters = isChecked
            2 -> (target as GeneratePasswordActivity).useSymbols = isChecked
            3 -> (target as GeneratePasswordActivity).useUppercase = isChecked
            else -> (target as Chip).g?.onCheckedChanged(button, isChecked)
        }
    }
}
