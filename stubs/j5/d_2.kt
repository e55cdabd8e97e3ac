// Stand-in: obfuscated Firebase Remote Config cache client (j5.d_2); b gives the cached value as a task.
package j5

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class d_2(private val cached: Any?) {
    fun b(): Task<Any?> = Tasks.forResult(cached)
}
