package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Views of a list row; kind 11 is the Wi-Fi row (name, icon, status). */
class RowBinding(val root: LinearLayout, val titleView: TextView, icon: View, val subtitleView: TextView, kind: Int)
