// Stand-in for an ad SDK task (obfuscated name) that MraidMethods posts; nothing listens for it here.
package androidx.activity

class f_2(vararg val args: Any?) : Runnable {
    override fun run() {}
}
