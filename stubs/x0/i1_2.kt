// Stand-in: obfuscated ExoPlayer MediaItem (x0.i1_2), named as a type only.
package x0

class i1_2
