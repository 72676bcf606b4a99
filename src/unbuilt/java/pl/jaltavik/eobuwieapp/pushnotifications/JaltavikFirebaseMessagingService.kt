/*
 * Push messaging service. Message data that is not empty is passed to Injector.handlePushPayload.
 * Each new token is registered in a coroutine and also passed to CB2.H.
 */
package pl.jaltavik.eobuwieapp.pushnotifications

import com.ixlera.sdk.CB2
import com.ixlera.sdk.UX0
import com.ixlera.sdk.injector.Injector
import com.ixlera.sdk.t21
import com.ixlera.sdk.yo2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JaltavikFirebaseMessagingService : t21() {

    /**
     * Cancelled in onDestroy, which stops any token registration still running.
     */
    private val supervisorJob = SupervisorJob()
    private val serviceScope = CoroutineScope(supervisorJob + Dispatchers.Default)

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }

    @Inject
    lateinit var tokenRegistrationService: UX0

    override fun onMessageReceived(remoteMessage: yo2) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.h()
        // Messages with empty data are handled only by the superclass.
        if (data.isNotEmpty()) {
            Injector.handlePushPayload(remoteMessage.h())
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        // Runs off the main thread; CB2.H below is called at once, without waiting for
        // registration.
        serviceScope.launch {
            registerPushToken(token = refreshedToken)
        }
        CB2.H(refreshedToken)
    }
}
