// Stand-in: obfuscated ExoPlayer ListenerSet.Event (o2.n_2) that TaskCallbackHandler implements.
package o2

interface n_2 {
    fun invoke(obj: Any?)
}
