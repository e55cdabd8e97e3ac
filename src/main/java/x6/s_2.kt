package x6

/** A scan's result: [a] is the scanned text, null when nothing was scanned. */
class s_2(val a: String?)
