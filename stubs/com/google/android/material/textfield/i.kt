// Stand-in: obfuscated Material text-field end-icon delegate (not in real Material): edit text h, view d.
package com.google.android.material.textfield

import android.view.View
import android.widget.EditText

class i(val d: View) {
    var h: EditText? = null
}
