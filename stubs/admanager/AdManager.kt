// Stand-in: the ad SDK's manager that CustomInterAd adds its callback to (not served).
package admanager

import adcallback.AdLoadCallback

class AdManager {
    val callbacks = ArrayList<AdLoadCallback>()

    fun addCallback(callback: AdLoadCallback) {
        callbacks.add(callback)
    }
}
