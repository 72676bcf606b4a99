/*
 * Event carrying the password field's text, sent on every edit.
 */
package app.ui.setnewpassword

data class OnPasswordInputTextChanged(val inputText: String) : PasswordEvent()
