/*
 * Builds the main screen's view holder: inflate creates the layout and passes each view it looks
 * up to the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvera.wifipassword.scan.R

/**
 * The main screen's views, looked up from the `activity_main` layout.
 */
class MainBinding(
    val root: View,
    val menuButton: View,
    val bannerContainer: ViewGroup,
    val speedTestButton: View,
    val autoConnectButton: View,
    val analyzerButton: View,
    val wifiScanButton: View,
    val passwordShowButton: View,
    val passwordGenerateButton: View,
    val wpsButton: View,
    val connectedButton: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): MainBinding {
            // No parent and no attaching: the caller places root itself, typically through
            // setContentView.
            val root = inflater.inflate(R.layout.activity_main, null, false)
            // The arguments are positional and must follow the constructor's order; a missing id
            // passes null into a non-null parameter, and construction fails.
            return MainBinding(
                root,
                root.findViewById(R.id.menuButton),
                root.findViewById(R.id.bannerContainer),
                root.findViewById(R.id.speedTestButton),
                root.findViewById(R.id.autoConnectButton),
                root.findViewById(R.id.analyzerButton),
                root.findViewById(R.id.wifiScanButton),
                root.findViewById(R.id.passwordShowButton),
                root.findViewById(R.id.passwordGenerateButton),
                root.findViewById(R.id.wpsButton),
                root.findViewById(R.id.connectedButton),
            )
        }
    }
}
