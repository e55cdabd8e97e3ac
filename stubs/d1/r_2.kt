// Stand-in: obfuscated ExoPlayer FLAC stream metadata (d1.r_2): sample rate e, total samples j.
package d1

class r_2(var e: Int, var j: Long)
