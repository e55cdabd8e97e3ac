// Stand-in: the ad SDK's back-press handler interface (not served); ActivityBackCallback kind 2 calls it.
package back

interface BackHandler {
    fun handleBackInvoked()
}
