// Stand-in for the ad SDK's app config (CAS, renamed): the networks' app ids.
package com.velvovik.internal

class AppConfig(val adMobAppId: String?, val appLovinSdkKey: String?)
