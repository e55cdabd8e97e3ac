// Stand-in: obfuscated Firebase holder (j5.i) whose static k TaskCallbackHandler reads.
package j5

object i {
    val k: Any? = null
}
