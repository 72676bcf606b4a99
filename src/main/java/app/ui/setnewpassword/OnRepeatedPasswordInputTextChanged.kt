/*
 * Event carrying the repeat-password field's text, sent on every edit.
 */
package app.ui.setnewpassword

data class OnRepeatedPasswordInputTextChanged(val repeatedPassword: String) : PasswordEvent()
