package common

import android.view.View

/** Views of layout activity_wifi (0x7f0d0027), filled in by WifiAutoActivity's own lookups. */
class ActivityWifiBinding {
    lateinit var root: View
    lateinit var backButton: View
    lateinit var recyclerView: View
    lateinit var progressBar: View
    lateinit var topBar: View
}
