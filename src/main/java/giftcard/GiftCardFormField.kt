/*
 * Holds one gift card input's text and optional error, and turns that error into a message shown
 * without an icon.
 */
package giftcard

import app.screen.content.MessageWithIconVisibility
import com.valvotra.thesign.resources.Label

data class GiftCardFormField(
  val value: String = "",
  val error: Label? = null
) {
  val notBlank = value.isNotBlank()

  val errorDisplay = error?.let {
    MessageWithIconVisibility(
      message = it,
      showIcon = false
    )
  }
}
