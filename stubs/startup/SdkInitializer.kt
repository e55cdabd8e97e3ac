// Stand-in for the ad SDK's start-up: keeps the application as the SDK's context service.
package startup

import android.app.Application
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.Services

object SdkInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        Services.contextService = ContextService(application)
    }
}
