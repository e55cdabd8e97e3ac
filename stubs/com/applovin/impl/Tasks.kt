// Stand-ins for ad SDK tasks (obfuscated names) that MraidMethods posts; nothing listens for them here.
package com.applovin.impl

class lt(vararg val args: Any?) : Runnable {
    override fun run() {}
}

class jt(vararg val args: Any?) : Runnable {
    override fun run() {}
}
