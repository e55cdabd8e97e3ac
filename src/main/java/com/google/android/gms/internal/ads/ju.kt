package com.google.android.gms.internal.ads

/**
 * CustomInterAd's view binding (args in layout order: root, close background, countdown,
 * description, image, title, background image, install button, root, kind).
 */
class ju(
    root: Any, @JvmField val B: Any, @JvmField val C: Any, @JvmField val D: Any, @JvmField val E: Any,
    @JvmField val F: Any, bgImage: Any, @JvmField val H: Any, rootView: Any, kind: Int,
)
