/*
 * Builds analytics events and a message handler for the authentication browser, drawing on a
 * dependency container held through ConfigHolder. a() pairs a bridge back to this controller with
 * the container's e member. d and e build an event, attach redirect info from the companion's b,
 * and pass the event to the container's e.a. b works out whether the app can receive the
 * authentication redirect and what its redirect URL is.
 */
package app.klarna.auth

import android.content.Context
import android.net.Uri
import action.ConfigHolder
import app.analytics.Analytics
import analytics2.AnalyticsEventName
import app.callbacks.ActionHandlerProvider
import action.ActionMessageHandler
import app.callbacks.ActivityLogger
import app.klarna.redirect.RedirectHelper
import payload.AnalyticsEventFactory
import payload.AnalyticsEventFactoryHolder
import app.payload2.AnalyticsEventInfo
import payments2.RandomProvider
import com.selviren.mobile.sdk.activity.KlarnaAuthenticationRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.di.DependencyContainer
import pl.jaltavik.eobuwieapp.R

class AuthenticationBrowserController(parent: RandomProvider) : ActionHandlerProvider {
    val dependencyContainer: DependencyContainer? by ConfigHolder(parent)
    val b = listOf(
        "^https://(([a-zA-Z0-9-]+\\.)+)?klarna\\.(net|com)((\\/|\\?).*)?$",
        "^https://(([a-zA-Z0-9-]+\\.)+)?klarnacdn\\.net((\\/|\\?).*)?$"
    )

    override fun a(): ActionMessageHandler {
        return AuthenticationBrowserActionMessenger(
            AuthenticationBrowserBridge(this, (this.dependencyContainer as rd.c_2?)?.e),
            (this.dependencyContainer as rd.c_2?)?.e
        )
    }

    fun d(eventName: AnalyticsEventName?, profileKey: String?) {
        val analyticsEvent = AnalyticsEventFactory.create(eventName)
        analyticsEvent.setConfig(b(profileKey))
        // If the container or its e member is null, the event is dropped without any error.
        val container = this.dependencyContainer as rd.c_2?
        container?.e?.a(analyticsEvent)
    }

    fun e(url: String?, eventName: String?, profileKey: String?) {
        // Logging comes first, so the entry is written even when the event is later dropped for a
        // null container.
        ActivityLogger.log(eventName, null, 6, this)
        val analyticsEvent = AnalyticsEventFactoryHolder.create(url, eventName)
        analyticsEvent.setConfig(b(profileKey))
        val container = this.dependencyContainer as rd.c_2?
        container?.e?.a(analyticsEvent)
    }

    companion object {
        fun b(scannedUrl: String?): AnalyticsEventInfo {
            val application = KlarnaMobileSDKCommon.getApplication()
            // canRedirect stays false unless an application exists, Analytics reports enabled for
            // it, and RedirectHelper.canHandle returns true for the redirect URL and receiver
            // activity without throwing.
            var canRedirect = false
            if (application != null && Analytics.isEnabled(application)) {
                var handled = false
                // Any exception from parsing the URL or from the check is caught, which leaves
                // handled false.
                try {
                    val uri = Uri.parse(RedirectHelper.redirectUrl())
                    val name = KlarnaAuthenticationRedirectReceiverActivity::class.java.name
                    handled = RedirectHelper.canHandle(application, uri, name)
                } catch (e: Throwable) {
                    // Any failure counts as not handled
                }
                if (handled) {
                    canRedirect = true
                }
            }
            val context: Context? = KlarnaMobileSDKCommon.getApplication()
            val redirectUrl = if (context != null) {
                context.getString(R.string.authentication_redirect_url_scheme) + "://" + context.packageName
            } else {
                null
            }
            // The string passed in becomes the first field of the event info, unchanged.
            return AnalyticsEventInfo(scannedUrl, redirectUrl, canRedirect)
        }
    }
}
