/*
 * Holds one list row view; binding must be assigned before any read.
 */
package app.wifi.ui

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.RowBinding

/** One Wi-Fi row of WifiListAdapter. */
class WifiViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    lateinit var binding: RowBinding
}
