// Stand-in: Glide's RequestManagerRetriever (see com/bumptech/glide/Glide.kt).
package com.bumptech.glide.manager

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class RequestManagerRetriever(private val glide: Glide) {
    /**
     * Each call makes a new manager; real Glide reuses one per activity.
     */
    fun get(activity: Activity) = RequestManager(glide, activity)
}
