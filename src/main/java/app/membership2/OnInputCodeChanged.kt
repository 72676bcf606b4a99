/*
 * Intent that carries the new text of the SMS code input field.
 */
package app.membership2

data class OnInputCodeChanged(
    val code: String
) : ClubSmsCodeIntent()
