package app.flag

import app.network.UpdateAppStatsUseCase

/**
 * Holds the stats updater for injection; it exposes nothing itself.
 */
class AppStatsUpdaterHolder(
    private val updateAppStatsUseCase: UpdateAppStatsUseCase,
)
