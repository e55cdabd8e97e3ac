// Stand-in for the media player's DRM session listener (ExoPlayer-like, obfuscated names).
package drm

import source.MediaPeriodId

interface DrmSessionEventListener {
    fun c(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun d(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun m(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun v(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int)
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception)
}
