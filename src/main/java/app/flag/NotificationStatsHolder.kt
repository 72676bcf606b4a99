package app.flag

import app.network.UpdateAppStatsUseCase

/**
 * Holds the stats updater and session flag holder for injection; it exposes nothing itself.
 */
class NotificationStatsHolder(
    private val updateAppStatsUseCase: UpdateAppStatsUseCase,
    private val enableNotificationsSessionInfoHolder: FlagHolder,
)
