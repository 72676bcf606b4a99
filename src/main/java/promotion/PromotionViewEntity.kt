/*
 * Carries one promotion's display data: image, headline, description, and the optional badge,
 * button text, code with its type, and unavailability message.
 */
package promotion

import app.account.CodeType
import app.account.PromotionBadge
import app.media2.ThemeMediaImageItem

data class PromotionViewEntity(
    val photo: ThemeMediaImageItem,
    val headline: String,
    val description: String,
    val badge: PromotionBadge?,
    val buttonText: String?,
    val code: String?,
    val codeType: CodeType?,
    val unavailabilityReasonMessage: String?
)
