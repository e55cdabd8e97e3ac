// Stand-in for an ad SDK task (obfuscated name) that ApplicationClass posts when it turns debug logs off.
package com.applovin.impl.sdk

import android.util.Log

class b0_2(private val kind: Int) : Runnable {
    override fun run() {
        Log.println(3, "CAS.AI", "Debug logs off (task $kind)")
    }
}
