// Stand-in for the media player's argument check.
package check

object Checks {
    @JvmStatic
    fun requireArgument(condition: Boolean, message: String) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
