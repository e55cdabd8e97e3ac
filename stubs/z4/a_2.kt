// Stand-in: obfuscated Firebase Deferred.DeferredHandler (z4.a_2) that TaskCallbackHandler implements.
package z4

interface a_2 {
    fun e(provider: c)
}
