/*
 * Holds the Wi-Fi list screen's views as lateinit fields; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package common

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of layout activity_wifi, filled in by WifiAutoActivity's own lookups. */
class ActivityWifiBinding {
    lateinit var root: ConstraintLayout
    lateinit var backButton: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var topBar: RelativeLayout
}
