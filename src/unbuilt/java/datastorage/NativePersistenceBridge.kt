/*
 * Supplies the data storage handler with its persistence controller and analytics logger through
 * nullable WeakRefDelegate properties. It also holds the message the handler reports when the
 * controller property reads null.
 */
package datastorage

import analytics.AnalyticsLoggerDelegate
import common.WeakRefDelegate
import action.ConfigHolder
import persistence.NativePersistenceController

class NativePersistenceBridge(
    persistenceController: NativePersistenceController,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate?
) : ConfigHolder {
    val persistenceController: NativePersistenceController? by WeakRefDelegate(persistenceController)
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by WeakRefDelegate(analyticsLoggerDelegate)
    val missingControllerMessage = "NativePersistenceController is null"
}
