// Stand-in for the ad SDK's initialization listener: reports the end of the manager's start-up.
package adconfig

import android.util.Log

class CasInitListener {
    companion object {
        @JvmStatic
        fun onInitialized(error: String?) {
            if (error == null) Log.d("CAS_TAG", "initialized") else Log.d("CAS_TAG", "initialization failed: $error")
        }
    }
}
