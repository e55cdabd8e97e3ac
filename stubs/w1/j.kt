// Stand-in: obfuscated ExoPlayer DownloadManager task (w1.j): progress d, content length k, handler h.
package w1

import android.os.Handler

class j : q_2 {
    val d = Progress()
    var k = -1L
    var h: Handler? = null

    class Progress {
        var a = 0L
        var b = 0f
    }
}
