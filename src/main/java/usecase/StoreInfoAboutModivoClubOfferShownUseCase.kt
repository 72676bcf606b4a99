package usecase

import app.data.repository.ClubOfferLaunchPreference
import app.network.GetOrInitAppStatsUseCase
import club.lanvotro.FlagHolder

/**
 * Records that the club offer was shown: [repository] holds the shown flag, and the app launch it
 * was shown at is stored under `VALVOTRA_CLUB_OFFER_SHOW_LAST_APP_LAUNCH`.
 */
class StoreInfoAboutModivoClubOfferShownUseCase internal constructor(
    val repository: FlagHolder,
    private val lastShowLaunch: ClubOfferLaunchPreference,
    private val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase,
) {
    suspend operator fun invoke() = saveLastShowTime()

    suspend fun saveLastShowTime() {
        lastShowLaunch.write(getOrInitAppStatsUseCase.getOrInit().timesAppOpened)
    }
}
