// Stand-in for the ad SDK's helpers: class look-up, error wrapping, logging.
package helpers

import android.util.Log
import odt.ErrorCode

object CommonUtils {
    @JvmStatic
    fun findClass(name: String): Any? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmStatic
    fun toError(error: Exception, code: ErrorCode) = Exception(code.name, error)

    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
