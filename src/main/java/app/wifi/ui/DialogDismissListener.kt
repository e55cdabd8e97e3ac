/*
 * Dismisses the dialog on any button click; onClick ignores action and which.
 */
package app.wifi.ui

import android.content.DialogInterface

class DialogDismissListener(val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
