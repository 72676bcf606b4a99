/*
 * Holds the browser controller and analytics delegate for InternalBrowserActionMessenger. The
 * messenger reads controller on each message and uses nullControllerMessage as both the log text
 * and the failure message when controller is null.
 */
package browser.bridge

import action.IConfigModule
import analytics.AnalyticsLoggerDelegate
import browser.internal.InternalBrowserController
import util.WeakReferenceDelegate

internal class InternalBrowserHolder(
    internalBrowserController: InternalBrowserController,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate?,
) : IConfigModule {
    val controller: InternalBrowserController? by WeakReferenceDelegate(internalBrowserController)

    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by WeakReferenceDelegate(analyticsLoggerDelegate)

    val nullControllerMessage: String = "InternalBrowserController is null"
}
