// Stand-in for the ad SDK's mediation adapter base (CAS, renamed): network adapters extend it.
package com.velvovik.mediation

import android.content.Context
import com.velvovik.internal.mediation.NetworkSettings

abstract class MediationAdapter {
    var appID: String = ""

    open fun prepareSettings(settings: NetworkSettings) {}

    open fun initMainFromSecondProcess(context: Context) {}
}
