package com.google.android.gms.internal.ads

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * CustomInterAd's view binding (args in layout order: root, close background, countdown,
 * description, image, title, background image, install button, root, kind).
 */
class CustomInterAdBinding(
    root: Any, @JvmField val closeBackground: ImageView, @JvmField val closeTimer: TextView,
    @JvmField val description: TextView, @JvmField val image: ImageView, @JvmField val title: TextView,
    bgImage: Any, @JvmField val installButton: AppCompatButton, rootView: Any, kind: Int,
)
