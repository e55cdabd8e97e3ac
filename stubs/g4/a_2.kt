// Stand-in: obfuscated Crashlytics report with its session id (b) and report file (c).
package g4

import java.io.File

class a_2(val b: String, val c: File)
