package app.adddiscount.style

import inputstyle.PasswordInputStyle
import textfield.TextFieldStyle

/** The field look for an input style: an error shows as wrong, a disabled input takes no typing. */
fun PasswordInputStyle.toTextFieldState(): TextFieldStyle =
    TextFieldStyle(enabled = this != PasswordInputStyle.DISABLED, isError = this == PasswordInputStyle.ERROR)
