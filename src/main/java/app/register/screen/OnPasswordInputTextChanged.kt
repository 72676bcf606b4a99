/*
 * Register screen event carrying the password input text after a change.
 */
package app.register.screen

data class OnPasswordInputTextChanged(val inputText: String) : RegisterEvent()
