// Stand-in for the ad SDK's options given to an extension on attach.
package options

class AdOptions
