// Stand-in for the ad SDK's ad-load listener that ApplicationClass adds to the manager's load events.
package adconfig

class AdLoadListener
