// Stand-in for the ad SDK's ad types; each type's flag is its own bit.
package common

enum class AdType {
    Banner, Interstitial, AppOpen, Rewarded;

    fun toFlag(): Int = 1 shl ordinal
}
