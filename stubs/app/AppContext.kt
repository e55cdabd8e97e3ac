// Stand-in for the ad SDK's application context holder: the context service's context, once the SDK started.
package app

import android.content.Context
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.Services

object AppContext {
    @JvmStatic
    fun getApplicationContext(): Context? = (Services.contextService as ContextService?)?.getContext()
}
