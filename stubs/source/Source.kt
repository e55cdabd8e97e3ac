// Stand-ins for the media player's source types (ExoPlayer-like, obfuscated names) that MraidMethods names.
package source

interface MediaSourceEventListener {
    fun q(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)
    fun r(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)
    fun n(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)
    fun onLoadError(
        windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData,
        error: java.io.IOException, wasCanceled: Boolean
    )
    fun t(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData)
}

/** A media period: its period uid (a) and window sequence number (d). */
class MediaPeriodId(val a: Any, val d: Long) {
    /**
     * This always builds a new id, whereas ExoPlayer's returns the same id when the uid is equal.
     */
    fun copyWithPeriodUid(uid: Any) = MediaPeriodId(uid, d)
}

class LoadEventInfo

class MediaLoadData
