// Stand-in for the ad SDK's banner event listener (the SDK is not rebuilt); kind picks the handler.
package adevents

import adhelper.AdHelper

class AdEventListener(val helper: AdHelper, val kind: Int)
