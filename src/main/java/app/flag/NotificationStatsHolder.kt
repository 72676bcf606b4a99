package app.flag

import app.network.UpdateAppStatsUseCase
import popup.PopupSource

/**
 * Stores that the enable-notifications prompt was opened: in this session (the flag) and, when it
 * came from the home screen (the default source), in the stored home count.
 */
class NotificationStatsHolder(
    private val updateAppStatsUseCase: UpdateAppStatsUseCase,
    private val enableNotificationsSessionInfoHolder: FlagHolder,
) {
    suspend operator fun invoke(popupSource: PopupSource) {
        enableNotificationsSessionInfoHolder.enabled = true
        if (popupSource == PopupSource.DEFAULT) {
            updateAppStatsUseCase.updateStats { it.copy(homePushOpenCount = it.homePushOpenCount + 1) }
        }
    }
}
