// Stand-in for the ad SDK's shown-ad info: the network that served the ad.
package ads

class AdInfo(val network: String)
