package app.flag

import app.network.UpdateAppStatsUseCase

/**
 * Counts a refused enable-notifications prompt and the app launch it came in.
 */
class AppStatsUpdaterHolder(
    private val updateAppStatsUseCase: UpdateAppStatsUseCase,
) {
    suspend operator fun invoke() = updateAppStatsUseCase.updateStats {
        it.copy(pushDenialCount = it.pushDenialCount + 1, lastPushDenialAppLaunchCount = it.timesAppOpened)
    }
}
