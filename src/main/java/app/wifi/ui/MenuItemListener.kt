/*
 * Handles the main popup menu. share_app opens a chooser for a plain-text message carrying a store
 * link built from the package name. rate_app opens the market details page for the package. Both
 * return true to mark the click handled.
 */
package app.wifi.ui

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.PopupMenu

import com.renvera.wifipassword.scan.MainActivity
import com.renvera.wifipassword.scan.R

class MenuItemListener(val activity: MainActivity) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share_app -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                // trimIndent removes the blank first and last lines. The link line has no indent,
                // so no common indent is stripped from the rest.
                val shareMessage = ("\n                            \n Hey There Check out this App \n\nhttps://play.google.com/store/apps/details?id="
                        + activity.applicationContext.packageName + "\n                            ").trimIndent()
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                activity.startActivity(Intent.createChooser(intent, "choose one"))

                true
            }

            R.id.rate_app -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.application.packageName)))
                true
            }

            else -> onMenuItemClick(item)
        }
    }
}
