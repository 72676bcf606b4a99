package app.membership2

/**
 * Which membership flow sent the user to the SMS code screen: joining (the code registers the
 * membership) or changing the membership's phone number. Parcels carry the constant's name.
 */
enum class MembershipOption {
    REGISTER,
    UPDATE_PHONE_NUMBER,
}
