// Stand-in for the ad SDK's manager type as MainActivity calls it (interstitial ready / show).
package ads

import android.app.Activity

interface AdManager {
    fun isInterstitialReady(): Boolean
    fun showInterstitial(activity: Activity, callback: AdCallback?)
}
