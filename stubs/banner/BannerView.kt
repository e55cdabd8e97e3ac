// Stand-in for the ad SDK's banner view (the SDK is not rebuilt): a plain view that shows "Ad".
package banner

import ads.AdSize
import adevents.AdEventListener
import android.content.Context
import android.widget.TextView

class BannerView(context: Context, manager: Any?) : TextView(context) {
    init {
        text = "Ad"
    }

    fun setSize(size: AdSize) {}

    fun setAdListener(listener: AdEventListener) {}
}
