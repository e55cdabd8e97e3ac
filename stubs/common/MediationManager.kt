// Stand-in for the ad SDK's mediation manager type (ApplicationClass builds it, MainActivity shows ads with it).
package common

import adconfig.AdLoadListener

interface MediationManager : ads.AdManager {
    fun getManagerId(): String
    fun adLoadEvents(): MutableCollection<AdLoadListener>
}
