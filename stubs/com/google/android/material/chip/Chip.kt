// Stand-in: Material's Chip (Material is not linked: it needs API 31+ resources; member g, the chip's forwarded check listener, is in no real version).
package com.google.android.material.chip

import android.content.Context
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox

open class Chip(context: Context) : AppCompatCheckBox(context) {
    var g: CompoundButton.OnCheckedChangeListener? = null
}
