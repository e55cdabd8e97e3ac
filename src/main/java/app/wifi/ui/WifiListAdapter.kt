/*
 * Lists network names in a RecyclerView and marks the row whose name matches the current Wi-Fi
 * connection as "Connected". The caller supplies wifiList. Holders are built from the wifi_row
 * layout, and onCreateViewHolder also stores the Context that onBindViewHolder later uses.
 * RecyclerView creates a holder before binding it, so that order is kept. Tapping a row shows its
 * name in a toast.
 */
package app.wifi.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.RowBinding
import com.renvera.wifipassword.scan.R

class WifiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Safe only because onCreateViewHolder returns nothing but WifiViewHolder instances.
        holder as WifiViewHolder
        holder.binding.titleView.text = wifiList[position]
        val wifiManager =
            ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The connection is read again for every bound row, so the "Connected" mark follows the
        // current network on each rebind.
        val wifiInfo = wifiManager.connectionInfo
        val ssid = wifiInfo.ssid
        // The connection SSID comes in double quotes, so they are removed before comparing. A
        // recycled row's status is cleared for other networks.
        if (ssid.removeSurrounding("\"") == wifiList[position]){
            holder.binding.subtitleView.text = "Connected"
        } else {
            holder.binding.subtitleView.text = ""
        }
        // The listener keeps the position it was bound with, which is why the lint check on
        // position is suppressed.
        holder.binding.root.setOnClickListener {
            Toast.makeText(ctx, wifiList[position], Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Checks the name, icon and status views in that order. The first one missing has its resource
     * name put into the exception, so only a row with all three gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wifi_row, parent, false)
        // Holds the id being looked up so the error can name the missing view
        var missingId = R.id.wifi_name
        val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.wifi_name)
        if (nameView != null) {
            missingId = R.id.wifi_icon
            val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.wifi_icon)
            if (iconView != null) {
                missingId = R.id.wifi_status
                val statusView = ViewBindings.findChildViewById<TextView>(view, R.id.wifi_status)
                if (statusView != null) {
                    val binding = RowBinding(view as LinearLayout, nameView, iconView, statusView, 11)
                    ctx = parent.context
                    return WifiViewHolder(binding.root).apply {
                        this.binding=binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
    /**
     * Holds whatever list object it is given, so later changes to that list show after a notify
     * call.
     */
    var wifiList : ArrayList<String> = ArrayList()

}
