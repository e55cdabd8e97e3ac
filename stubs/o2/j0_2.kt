// Stand-in: obfuscated ExoPlayer Util (o2.j0_2); k constrains a value to [min, max].
package o2

object j0_2 {
    fun k(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
