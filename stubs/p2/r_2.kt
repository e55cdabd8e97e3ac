// Stand-in: obfuscated ExoPlayer video frame-release helper (p2.r_2): frame period k, offset l (ns).
package p2

class r_2 {
    var k: Long = 0L
    var l: Long = 0L
}
