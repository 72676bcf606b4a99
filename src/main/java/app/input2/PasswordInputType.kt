package app.input2

/**
 * A secret entry: its text is hidden unless [visible], [numeric] opens the number keyboard, and
 * [visibilityToggle] shows an icon that hides or shows the text.
 */
class PasswordInputType(
    val numeric: Boolean,
    val visible: Boolean,
    val visibilityToggle: Boolean,
) : InputType
