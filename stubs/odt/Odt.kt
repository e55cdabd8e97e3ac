// Stand-ins for the ad SDK's on-device-token error types and reporter.
package odt

import android.util.Log

enum class ErrorType { ENCRYPTION_EXCEPTION }

enum class ErrorCode { FAILED_STORE_ENCRYPTED_DATA }

object ErrorReporter {
    @JvmStatic
    fun report(type: ErrorType, error: Exception) {
        Log.e("ODT", type.name, error)
    }
}
