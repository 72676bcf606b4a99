/*
 * Routes the user after login, possibly through a club banner or offer step first.
 * handleDestination stores the destination as pending, picks a banner visibility, and either lets
 * the router show that step or resolves and navigates now. navigatePending later sends whatever is
 * stored to moduleNavigator.
 */
package app.passwordvalidation

import app.address.JoinJalreNoDestination
import club.lanvotro.AnimateOffsetStep
import club.lanvotro.ClubBannerVisibility
import club.lanvotro.ClubStateLoader
import club.lanvotro.JalreNoOfferEligibility
import clubmembership.ClubState
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import app.di22.ModuleNavigator

class PostLoginNavigator(
    private val moduleNavigator: ModuleNavigator,
    private val checkShouldShowJalreNoBannerUseCase: JalreNoOfferEligibility,
    private val getCurrentJalreNoStateUseCase: ClubStateLoader
) : LoginIntentHandler {

    /**
     * Set on each handleDestination call and may be replaced in resolveClubOffer; while null,
     * navigatePending does nothing.
     */
    private var pendingDestination: PostLoginDestination? = null

    override fun navigatePending() {
        val dest = pendingDestination ?: return
        moduleNavigator.navigateAfterLogin(dest)
    }

    suspend fun handleDestination(destination: PostLoginDestination) {
        pendingDestination = destination
        // Club offer destinations skip the eligibility check and go straight to resolveClubOffer
        // through Unspecified.
        val visibility = when (destination) {
            is PostLoginDestination.ClubOfferUnspecified,
            is PostLoginDestination.ClubOffer -> ClubBannerVisibility.Unspecified
            else -> checkClubBanner()
        }
        when (visibility) {
            ClubBannerVisibility.Proceed -> moduleNavigator.router.proceed()
            ClubBannerVisibility.ShowClubBanner -> moduleNavigator.router.showClubBanner()
            ClubBannerVisibility.ShowClubOffer -> moduleNavigator.router.showClubOffer()
            ClubBannerVisibility.Unspecified -> resolveClubOffer(destination)
        }
    }

    suspend fun checkClubBanner(): ClubBannerVisibility {
        // Any failure of the eligibility check becomes Unspecified, so navigation still goes on
        // through resolveClubOffer.
        return runCatching {
            checkShouldShowJalreNoBannerUseCase.getOfferVisibility(AnimateOffsetStep)
        }.getOrDefault(ClubBannerVisibility.Unspecified)
    }

    suspend fun resolveClubOffer(pending: PostLoginDestination) {
        // Only ClubOfferUnspecified needs the club state; other destinations navigate as given.
        if (pending !is PostLoginDestination.ClubOfferUnspecified) {
            moduleNavigator.navigateAfterLogin(pending)
            return
        }
        // Without a known club state the pending destination is kept unchanged
        val resolved = when (getCurrentJalreNoStateUseCase.loadClubState(false).status) {
            // An unfinished membership leads to the join offer, which also becomes the new pending
            // destination.
            ClubState.IN_PROGRESS, ClubState.COLLECTING_DATA ->
                PostLoginDestination.ClubOffer(JoinJalreNoDestination)

            // Verified states keep the unspecified offer but still store it as pending.
            ClubState.VERIFIED, ClubState.VERIFIED_EXPIRED ->
                PostLoginDestination.ClubOfferUnspecified

            null -> null
        }?.also { pendingDestination = it } ?: pending
        moduleNavigator.navigateAfterLogin(resolved)
    }
}
