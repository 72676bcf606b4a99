package app.user

/**
 * The social sign-in services. Callers map it by ordinal (GOOGLE 0, FACEBOOK 1) and parcel it by
 * name, so the order and the names stay as they are.
 */
enum class SocialProvider {
    GOOGLE,
    FACEBOOK,
}
