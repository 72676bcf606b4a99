package app.membership2

/** Which flow opened the club SMS code screen, as `JalreNoSmsCodeViewModel` branches on it. */
enum class MembershipOption {
    REGISTER,
    UPDATE_PHONE_NUMBER,
}
