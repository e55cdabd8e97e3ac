// Stand-in for the ad SDK's banner size (the SDK is not rebuilt).
package ads

enum class AdSize {
    BANNER
}
