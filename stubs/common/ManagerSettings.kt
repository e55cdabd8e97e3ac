// Stand-in for the ad SDK's manager settings that ApplicationClass hands the builder.
package common

import callbacks.SettingsCallback

class ManagerSettings {
    var callback: SettingsCallback? = null
}
