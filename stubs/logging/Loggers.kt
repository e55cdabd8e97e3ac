// Stand-ins for the ad SDK's loggers (error with cause, debug line).
package logging

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable, message: String, cause: Throwable) {
        Log.e("CAS.AI", message + error, cause)
    }
}

object DebugLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("CAS.AI", message)
    }
}
