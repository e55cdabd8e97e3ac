/*
 * Holds the network scan screen's views as lateinit fields that must be assigned before use;
 * reading an unassigned one throws UninitializedPropertyAccessException.
 */
package scanwifi

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of layout scan_wifi: subtitleText shows the network name, statusText the password,
 * actionButton reveals it, scanButton joins the network, imageButton scans again.
 */
class ScanWifiBinding {
    lateinit var root: ConstraintLayout
    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var imageButton: ImageButton
    lateinit var actionButton: Button
    lateinit var statusText: TextView
    lateinit var container: RelativeLayout
    lateinit var scanButton: Button
}
