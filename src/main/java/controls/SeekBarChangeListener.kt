/*
 * Copies seek bar movement into the password generator, as chosen by kind.
 */
package controls

import android.widget.SeekBar
import com.renvera.wifipassword.scan.GeneratePasswordActivity

/** Kind 1: the seek bar's position is the generator's password length. */
class SeekBarChangeListener(val activity: GeneratePasswordActivity, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Also runs for programmatic changes, since fromUser is not checked.
        if (kind == 1) activity.passwordLength = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
