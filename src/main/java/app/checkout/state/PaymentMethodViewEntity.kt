/*
 * Holds what one payment method row shows: its code, logo, title, optional description and
 * subtitle, and whether it may be chosen.
 */
package app.checkout.state

import checkout2.PaymentMethodCode
import app.media2.ThemeMediaImageItem
import com.valvotra.thesign.resources.Label

public data class PaymentMethodViewEntity(
  public val paymentMethodCode: PaymentMethodCode,
  public val logo: ThemeMediaImageItem,
  public val title: Label,
  public val description: Label?,
  public val isAllowed: Boolean,
  public val subtitle: Label?,
)
