package app.membership

import pl.jaltavik.eobuwieapp.R

/**
 * The snackbar the gold membership offer opens with, as `JalreNoSmsCodeViewModel` names them: its
 * message and icon (none of them has one).
 */
enum class MembershipOffer(val messageTextRes: Int, val iconRes: Int? = null) {
    PHONE_NUMBER_UPDATED(R.string.valvotra_club_gold_membership_offer_phone_number_updated_message),
    VALVOTRA_CLUB_JOINED(R.string.valvotra_club_gold_membership_offer_club_joined_message),
    VALVOTRA_CLUB_CONNECTED(R.string.valvotra_club_gold_membership_offer_club_connected_message),
}
