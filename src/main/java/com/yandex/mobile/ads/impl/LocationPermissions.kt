package com.yandex.mobile.ads.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The app's location permission helper. */
object LocationPermissions {
    /** PERMISSION_GRANTED when coarse location is granted. */
    fun checkCoarseLocation(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Asks the user for [permissions]. */
    fun request(activity: Activity, permissions: Array<String>) =
        ActivityCompat.requestPermissions(activity, permissions, 1)
}
