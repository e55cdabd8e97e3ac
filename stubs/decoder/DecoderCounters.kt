// Stand-in for the media player's decoder counters.
package decoder

class DecoderCounters
