package com.yandex.mobile.ads.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The app's location permission helper. */
object v92 {
    /** PERMISSION_GRANTED when coarse location is granted. */
    fun f(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Asks the user for [permissions]. */
    fun w(activity: Activity, permissions: Array<String>) =
        ActivityCompat.requestPermissions(activity, permissions, 1)
}
