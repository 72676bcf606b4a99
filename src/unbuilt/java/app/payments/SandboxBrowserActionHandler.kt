/*
 * Holds the sandbox browser controller and analytics logger behind ValueDelegate for
 * SandboxBrowserActionMessenger, plus the text it reports when the controller is missing.
 */
package app.payments

import action.ConfigHolder
import app.callbacks3.AnalyticsLoggerDelegate
import app.result.ValueDelegate

class SandboxBrowserActionHandler(
    sandboxBrowserController: SandboxBrowserController,
    builderDelegate: AnalyticsLoggerDelegate?
) : ConfigHolder {

    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by ValueDelegate(builderDelegate)

    val controller by ValueDelegate(sandboxBrowserController)
    val nullHandlerMessage = "SandboxBrowserActionHandler is null"
}
