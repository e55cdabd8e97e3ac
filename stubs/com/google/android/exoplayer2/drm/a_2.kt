// Stand-in for the media player's DRM session (obfuscated name): e() moves it to the error state.
package com.google.android.exoplayer2.drm

class a_2 {
    var errorCode = 0
    var error: Exception? = null

    fun e(code: Int, error: Exception) {
        errorCode = code
        this.error = error
    }
}
