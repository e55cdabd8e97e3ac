// Stand-in for the ad SDK's network settings (CAS, renamed): network name and its settings object.
package com.velvovik.internal.mediation

import org.json.JSONObject

class NetworkSettings(var network: String?) {
    private val settings = JSONObject()

    fun getLogTag() = "CAS.AI $network"

    fun getSettings() = settings
}
