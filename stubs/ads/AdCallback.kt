// Stand-in for the ad SDK's full-screen ad callback (InterstitialAdListener implements it).
package ads

interface AdCallback {
    fun onShowFailed(message: String)
    fun onClicked()
    fun onShown(ad: AdInfo)
    fun onRevenuePaid(ad: AdInfo)
    fun onClosed()
    fun onComplete()
}
