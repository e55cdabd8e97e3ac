/*
 * A process-wide map of string flags, shared by every screen and test.
 */
package adconfig

/**
 * The ad placement flags: ApplicationClass sets them, the screens read them.
 */
object AdConfig {
    @JvmField
    val values = HashMap<String, String>()
}
