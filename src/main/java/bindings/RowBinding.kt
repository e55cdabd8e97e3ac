package bindings

import android.view.View

/** Views of a list row; kind 11 is the Wi-Fi row (name, icon, status). */
class RowBinding(val root: View, val titleView: View, icon: View, val subtitleView: View, kind: Int)
