/*
 * A settings event whose only payload is one text string.
 */
package app.product4

data class OnClickableTextClick(val text: String) : SettingsEvent()
