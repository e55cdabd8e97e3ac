// Stand-in: obfuscated R8-merged lambda (androidx.transition.a_2): the rollouts-state success listener.
package androidx.transition

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

class a_2(val subscriptions: f5.t_2, val task: Task<*>, val subscriber: d4.c, val kind: Int) : OnSuccessListener<Any?> {
    // The rollouts state is not used by this app.
    override fun onSuccess(result: Any?) {}
}
