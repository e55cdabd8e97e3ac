// Stand-in: Glide's RequestBuilder (see Glide.kt): loads the image at an address into an ImageView.
package com.bumptech.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class RequestBuilder<T>(
    private val glide: Glide,
    requestManager: RequestManager,
    resourceClass: Class<T>,
    context: Context,
) {
    private var url: String? = null

    fun load(url: String?): RequestBuilder<T> {
        this.url = url
        return this
    }

    /**
     * Unlike Glide, this stub keeps no cache, does not cancel a view's earlier load, and handles
     * http(s) addresses only; resourceClass is ignored.
     */
    fun into(view: ImageView) {
        val address = url ?: return
        glide.executor.execute {
            val bitmap = try {
                val connection = URL(address).openConnection() as HttpURLConnection
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                null
            }
            if (bitmap != null) glide.mainHandler.post { view.setImageBitmap(bitmap) }
        }
    }
}
