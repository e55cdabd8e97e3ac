// Stand-in: Glide-packaged obfuscated view lookup, the child-view search of viewbinding's ViewBindings.
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

object d_2 {
    @JvmStatic
    fun l(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
