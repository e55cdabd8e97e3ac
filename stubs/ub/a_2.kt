// Stand-in: obfuscated Kotlin Charsets (ub.a_2): a is UTF-8.
package ub

import java.nio.charset.Charset

object a_2 {
    val a: Charset = Charsets.UTF_8
}
