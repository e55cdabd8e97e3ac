package scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import x6.s_2

/** The scan contract: options in, the scanner's intent out; its result back as [s_2]. */
class SpeedTestWorker : ActivityResultContract<BarcodeScanOptions, Any?>() {

    override fun createIntent(context: Context, input: BarcodeScanOptions): Intent {
        val intent = Intent(context, input.captureActivity ?: CaptureActivity::class.java)
        intent.action = Intents.Scan.ACTION
        input.formats?.let { intent.putExtra(Intents.Scan.FORMATS, it.joinToString(",")) }
        for ((key, value) in input.extras) {
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): s_2 =
        s_2(if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(Intents.Scan.RESULT) else null)
}
