// Stand-in for the ad SDK's shared banner helper (the SDK is not rebuilt).
package adhelper

class AdHelper {
    companion object {
        var instance: AdHelper? = null
    }
}
