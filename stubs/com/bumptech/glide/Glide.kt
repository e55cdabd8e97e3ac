// Stand-in: Glide (real Glide keeps getRetriever private, RequestManager.glide/context and the RequestBuilder constructor protected, as CustomInterAd calls them).
package com.bumptech.glide

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.manager.RequestManagerRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Glide private constructor() {
    val executor: ExecutorService = Executors.newCachedThreadPool()
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val glide by lazy { Glide() }

        // Each call builds a new retriever; real Glide shares a single one.
        @JvmStatic
        fun getRetriever(context: Context) = RequestManagerRetriever(glide)
    }
}
