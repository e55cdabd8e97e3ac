// Stand-in: obfuscated ExoPlayer Player.Listener (x0.e2_2).
package x0

interface e2_2 {
    fun onMediaItemTransition(item: i1_2, reason: Int)
}
