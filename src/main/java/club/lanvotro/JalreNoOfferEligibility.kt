package club.lanvotro

import app.club.ClubState
import app.club.NotInClub
import app.club.NotLoggedIn
import app.club.UninitializedStatus
import app.club.UnknownStatus
import app.club.UnsupportedStatus
import app.data.repository.ClubOfferLaunchPreference
import app.network.GetOrInitAppStatsUseCase

/**
 * Whether the club offer banner is shown for a club state: the answer is UnknownStatus (none) once
 * the offer was shown in this session ([FlagHolder]) or fewer than five app launches after the launch
 * it was last shown at; else the login banner (UnsupportedStatus) for a user who is not logged in and
 * the club's banner (UninitializedStatus) for one who is not in the club.
 */
class JalreNoOfferEligibility internal constructor(
    private val flagHolder: FlagHolder,
    private val clubOfferLaunchPreference: ClubOfferLaunchPreference,
    private val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase,
) {
    suspend fun getOfferVisibility(currentState: ClubState): ClubState {
        if (flagHolder.flag) return UnknownStatus
        val lastShowLaunch = clubOfferLaunchPreference.read() as Long?
        val launches = getOrInitAppStatsUseCase.getOrInit().timesAppOpened.toLong()
        if (lastShowLaunch != null && launches - lastShowLaunch < 5) return UnknownStatus
        return when (currentState) {
            NotLoggedIn -> UnsupportedStatus
            NotInClub -> UninitializedStatus
            else -> UnknownStatus
        }
    }
}
