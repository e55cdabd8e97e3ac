// Stand-in for the ad SDK's manager builder (obfuscated name): context service, init listener, id, flags, ad types, settings.
package com.velvovik.internal.impl

import adconfig.CasInitListener
import com.velvovik.internal.services.ContextService
import common.ManagerSettings

class f_2 {
    @JvmField var a: ContextService? = null
    @JvmField var b: CasInitListener? = null
    @JvmField var c: String = ""
    @JvmField var d: Boolean = false
    @JvmField var e: Int = 0
    @JvmField var g: ManagerSettings? = null
}
