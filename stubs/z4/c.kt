// Stand-in: obfuscated Firebase inject Provider (z4.c).
package z4

fun interface c {
    fun get(): Any?
}
