// Stand-in: Glide's RequestManager (see Glide.kt).
package com.bumptech.glide

import android.content.Context

class RequestManager(@JvmField val glide: Glide, @JvmField val context: Context)
