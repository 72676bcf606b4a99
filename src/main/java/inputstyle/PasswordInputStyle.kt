package inputstyle

/**
 * Look of a password field: plain, focused, with an error, or disabled.
 */
enum class PasswordInputStyle {
    BASE,
    FOCUS,
    ERROR,
    DISABLED,
}
