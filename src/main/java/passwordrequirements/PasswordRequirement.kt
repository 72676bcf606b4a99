package passwordrequirements

/**
 * One rule a new password is checked against (see PasswordRequirementChecker).
 */
enum class PasswordRequirement {
    MIN_LENGTH,
    LOWER_CASE_LETTERS,
    UPPER_CASE_LETTERS,
    DIGITS,
    SPECIAL_CHARACTERS,
}
