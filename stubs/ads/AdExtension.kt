// Stand-in for the ad SDK's manager extension that MraidMethods, the placeholder manager, implements.
package ads

import adconfig.AdLoadListener
import android.app.Activity
import com.velvovik.adapters.exchange.rendering.bidding.display.DisplayContext
import common.MediationManager
import options.AdOptions

interface AdExtension : MediationManager {
    fun attach(activity: Activity, config: AdOptions)
    fun detach()
    fun isActive(): Boolean
    fun supports(type: AdFormat): Boolean
    fun getDisplayContext(): DisplayContext

    // A placeholder loads nothing: no load events to hear, never ready, a show fails.
    override fun adLoadEvents(): MutableCollection<AdLoadListener> = ArrayList()

    override fun isInterstitialReady() = false

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
        callback?.onShowFailed("No ad loaded")
    }
}
