// Stand-in: obfuscated Remote Config rollouts subscriptions (f5.t_2): subscribers g, cache c_3, executor f.
package f5

import java.util.concurrent.Executor

class t_2(val g: MutableSet<Any?>, val c_3: j5.d_2, val f: Executor)
