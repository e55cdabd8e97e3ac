// Stand-in for the ad SDK's settings callback (kind picked by the int, as the SDK passes it).
package callbacks

class SettingsCallback(val kind: Int)
