// Stand-in: the ad SDK's ad-load callback (kind, target, enabled) that CustomInterAd registers (not served).
package adcallback

class AdLoadCallback(val kind: Int, val target: Any, val enabled: Boolean)
