// Stand-in: obfuscated Crashlytics holder (g4.c0) whose static a TaskCallbackHandler reads.
package g4

object c0 {
    val a: Any? = null
}
