/*
 * Reports which PasswordRequirement rules a string meets by testing each rule in turn and
 * collecting the ones met.
 */
package passwordrequirements

/**
 * Tells which password requirements an input meets.
 */
object PasswordRequirementChecker {
    const val MIN_LENGTH = 8

    fun check(input: String): Set<PasswordRequirement> = buildSet {
        if (input.length >= MIN_LENGTH) add(PasswordRequirement.MIN_LENGTH)
        if (input.any { it.isLowerCase() }) add(PasswordRequirement.LOWER_CASE_LETTERS)
        if (input.any { it.isUpperCase() }) add(PasswordRequirement.UPPER_CASE_LETTERS)
        if (input.any { it.isDigit() }) add(PasswordRequirement.DIGITS)
        // A special character is one that is neither a letter, a digit nor whitespace, so "ab!"
        // counts and "ab c" does not.
        if (input.any { !it.isLetterOrDigit() && !it.isWhitespace() }) add(PasswordRequirement.SPECIAL_CHARACTERS)
    }
}
