// Stand-in: obfuscated Firebase Remote Config component (i5.i); a() gives it, j its rollouts subscriptions.
package i5

import f5.t_2

class i(val j: t_2) : l5.a_2 {
    fun a(): i = this
}
