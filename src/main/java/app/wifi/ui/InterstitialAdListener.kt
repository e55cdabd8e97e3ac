/*
 * Receives interstitial ad events for MainActivity. Closing the ad and failing to show it both
 * call openSelectedActivity, so the chosen screen opens either way. Clicks, shows and revenue are
 * only logged under the CAS_TAG tag.
 */
package app.wifi.ui

import android.util.Log

import ads.AdCallback
import ads.AdInfo

import com.renvera.wifipassword.scan.MainActivity

class InterstitialAdListener(private val activity: MainActivity) : AdCallback {

    /**
     * A failed show logs and opens the chosen screen at once.
     */
    override fun onShowFailed(message: String) {
        Log.e("CAS_TAG", "Interstitial Ad show failed: $message")
        activity.openSelectedActivity()
    }

    override fun onClicked() {
        log("Interstitial Ad received Click")
    }

    override fun onShown(ad: AdInfo) {
        log("Interstitial Ad shown from " + ad.network)
    }

    override fun onRevenuePaid(ad: AdInfo) {
        log("Rewarded Ad revenue paid from " + ad.network)
    }

    override fun onClosed() {
        log("Interstitial Ad received Close")
        activity.openSelectedActivity()
    }

    /**
     * Completion needs no action here, since onClosed already opens the screen.
     */
    override fun onComplete() {}

    private fun log(msg: String) {
        Log.d("CAS_TAG", msg)
    }
}
