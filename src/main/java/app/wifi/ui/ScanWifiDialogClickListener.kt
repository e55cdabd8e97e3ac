package app.wifi.ui

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanOptions
import com.inmobi.media.a9_2
import com.inmobi.media.o8_2

/**
 * owner and payload are cast according to mode; mode 0 needs an ActivityResultLauncher and
 * ScanOptions, otherwise the cast throws.
 */
class ScanWifiDialogClickListener(
    val mode: Int,
    val owner: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> (owner as ActivityResultLauncher<ScanOptions>).launch(payload as ScanOptions)
            else -> a9_2.a(owner as a9_2, payload as o8_2, view)
        }
    }
}
