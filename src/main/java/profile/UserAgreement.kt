package profile

/** An agreement of the customer's profile and whether it was accepted. */
data class UserAgreement(val code: String?, val isAccepted: Boolean)
