/*
 * Serializable promotion button pairing its label text with its target Deeplink.
 */
package app.account

import app.address.Deeplink
import java.io.Serializable

data class PromotionButton(
    val text: String,
    val link: Deeplink,
) : Serializable
