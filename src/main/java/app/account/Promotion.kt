/*
 * Serializable promotion with a required photo, headline, description and terms link; its badge,
 * button, code, code type and unavailability message may be null.
 */
package app.account

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class Promotion(
    val photo: ThemeMediaImageItem,
    val headline: String,
    val description: String,
    val badge: PromotionBadge?,
    val button: PromotionButton?,
    val termsUrl: String,
    val code: String?,
    val codeType: CodeType?,
    val unavailabilityReasonMessage: String?,
) : Serializable
