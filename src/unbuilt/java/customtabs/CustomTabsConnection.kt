/*
 * Binds to a Custom Tabs service and, on connect, fills a shared state object with the client, a
 * session and an intent ready to launch, then reports through a callback. A session is created
 * only when the state holds none. The intent is built only when both a session and a launcher with
 * a uri exist. On disconnect the same fields are cleared and any session state is marked
 * DISCONNECTED, so a later connect starts a fresh session.
 */
package customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.browser.SessionCallback
import app.logging.logError
import app.session.SessionState
import app.ui.radio.CityComponentType

class CustomTabsConnection(
    private val state: CmsMenuListItem,
    val callback: CityComponentType
) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        state.apply {
            this.client = client
            // A local copy lets the null checks below work on a stable value rather than the
            // mutable state property.
            var sessionApp = session
            if (sessionApp == null) {
                // The SessionCallback is stored in state and marked PREPARED before newSession, so
                // onServiceDisconnected can later mark it DISCONNECTED.
                val sessionState = SessionCallback()
                sessionState.state = SessionState.PREPARED
                this.sessionState = sessionState
                this.session = client.newSession(sessionState)
                this.session ?: run {
                    this.session = null
                }
                sessionApp = session
            }
            if (sessionApp == null) {
                this.logError("CustomTabsSession is null, cannot create intent")
                return@apply
            }
            // The launcher supplies the uri the intent opens, and without it no intent is stored.
            val serviceBinding = launcher
            if (serviceBinding == null) {
                this.logError("CustomTabsServiceBinding is null, cannot create intent")
                return@apply
            }
            val uri = serviceBinding.uri
            val builder = CustomTabsIntent.Builder().setShowTitle(true)
            builder.setSession(sessionApp)
            this.intent = builder.build().apply { intent.data = uri }
        }

        // Runs after the apply block on every connect, whether or not an intent was stored.
        callback.invoke(true)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        state.client = null
        state.session = null
        state.sessionState?.let {
            state.sessionState!!.state = SessionState.DISCONNECTED
        }
        state.sessionState = null
        // The launcher is cleared too, so one must be set again before the next connect can build
        // an intent.
        state.launcher = null
    }

}
