// Stand-in: obfuscated ExoPlayer Downloader.ProgressListener (w1.q_2), named as a type only.
package w1

interface q_2
