// Stand-in: the ad SDK's base activity holding its ad manager (not served); CustomInterAd extends it.
package base

import admanager.AdManager
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicReference

open class BaseActivity : AppCompatActivity() {
    @JvmField
    val adManagerHolder = AtomicReference(AdManager())
}
