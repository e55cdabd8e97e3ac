// Stand-in for the ad SDK's display context (Prebid-like, renamed): two ints.
package com.velvovik.adapters.exchange.rendering.bidding.display

class DisplayContext(val kind: Int, val flags: Int)
