package app.membership

/** The snackbar the gold membership offer opens with, as `JalreNoSmsCodeViewModel` names them. */
enum class MembershipOffer {
    PHONE_NUMBER_UPDATED,
    VALVOTRA_CLUB_JOINED,
    VALVOTRA_CLUB_CONNECTED,
}
