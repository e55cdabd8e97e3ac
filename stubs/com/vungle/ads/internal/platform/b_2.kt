// Stand-in: obfuscated Vungle platform (b_2); b keeps the App Set id from the real AppSetIdInfo.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class b_2 {
    var appSetId: String? = null

    companion object {
        fun b(platform: b_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
