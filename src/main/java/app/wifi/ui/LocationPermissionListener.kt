/*
 * Handles a dialog button for MainActivity. Action 0 closes the activity and removes its task. Any
 * other action asks for fine location access, picking the permission set by API level.
 */
package app.wifi.ui

import android.Manifest
import android.content.DialogInterface
import android.os.Build

import androidx.core.app.ActivityCompat

import com.renvera.wifipassword.scan.MainActivity

class LocationPermissionListener(val activity: MainActivity, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> activity.finishAndRemoveTask()
            else -> {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                val legacyPermissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                // The grant result reaches the activity's onRequestPermissionsResult tagged with
                // this request code.
                val requestCode = 123

                // From API 33 (TIRAMISU) the notification permission is requested as well, since
                // POST_NOTIFICATIONS is a runtime permission only from that level; below it, only
                // fine location is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                        ),
                        requestCode
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                        activity,
                        permissions,
                        requestCode
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        legacyPermissions,
                        requestCode
                    )
                }
            }
        }
    }
}
