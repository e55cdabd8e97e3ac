// Stand-in: obfuscated ExoPlayer downloader (w1.t_2): e its progress listener.
package w1

class t_2 {
    var e: q_2? = null
}
