/*
 * Holds an analytics logger delegate and the controller it was built for, each through a
 * ConfigHolder delegate, plus a fixed message for when the controller is null.
 */
package app.klarna.auth

import action.ConfigHolder
import app.callbacks.AnalyticsLoggerProvider
import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate

class AuthenticationBrowserBridge(
    authenticationBrowserController: AuthenticationBrowserController,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate?
) : AnalyticsLoggerProvider {
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by ConfigHolder(analyticsLoggerDelegate)
    private val controller: AuthenticationBrowserController? by ConfigHolder(authenticationBrowserController)
    val nullMessage = "AuthenticationBrowserController is null"
}
