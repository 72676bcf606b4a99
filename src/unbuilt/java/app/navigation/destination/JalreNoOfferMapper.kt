/*
 * Maps a club state to a screen in two steps. resolveClubOffer picks a JalreNoOffer from login,
 * status, phone verification and gold eligibility. offerToScreen then turns that offer into a
 * screen, or into null for NO_OFFER, and the resolver shows Home for either null.
 */
package app.navigation.destination

import app.club.model.JalreNoState
import app.club.model.ValvotraStatus
import app.forms.LoginOrRegisterChooserScreen
import app.membership.GoldMembershipOfferScreen
import app.navigation.Screen
import app.phone2.UpdatePhoneNumberScreen
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import valvotra.club.join.JalreNoJoinScreen

/**
 * Returns PRE_LOGIN for a logged-out state, while a logged-in state with no club status yields
 * null.
 */
internal fun resolveClubOffer(jalreNoState: JalreNoState): JalreNoOffer? =
    when (jalreNoState.isLoggedIn) {
        // Only an explicit false counts as logged out; any other value goes on to the status
        // check.
        false -> JalreNoOffer.PRE_LOGIN
        else -> when (jalreNoState.status ?: return null) {
            ValvotraStatus.Standard -> JalreNoOffer.STANDARD_OFFER
            // Phone verification is checked first: Gold with isPhoneNumberVerified false gives
            // UPDATE_PHONE_NUMBER even when isGoldEligible is true. A null verification with
            // isGoldEligible true gives GOLD_OFFER.
            ValvotraStatus.Gold -> if (jalreNoState.isPhoneNumberVerified == false) {
                JalreNoOffer.UPDATE_PHONE_NUMBER
            } else if (jalreNoState.isGoldEligible == true) JalreNoOffer.GOLD_OFFER
            else JalreNoOffer.NO_OFFER

            ValvotraStatus.Generation, ValvotraStatus.HarpaghAdvisor -> JalreNoOffer.NO_OFFER
        }
    }

internal fun offerToScreen(offer: JalreNoOffer): Screen? = when (offer) {
    JalreNoOffer.PRE_LOGIN -> {
        LoginOrRegisterChooserScreen.create(
            LoginOrRegisterChooserArgs(
                postLoginDestination = PostLoginDestination.ClubOfferUnspecified,
            )
        )
    }

    JalreNoOffer.STANDARD_OFFER -> {
        JalreNoJoinScreen()
    }

    JalreNoOffer.UPDATE_PHONE_NUMBER -> {
        UpdatePhoneNumberScreen()
    }

    JalreNoOffer.GOLD_OFFER -> {
        GoldMembershipOfferScreen.create(GoldMembershipOfferArgs(null))
    }

    JalreNoOffer.NO_OFFER -> {
        // No screen here; the caller falls back to Home
        null
    }
}
