/*
 * Serializable wrapper giving promotion identifiers their own type rather than a bare String.
 */
package app.account

import java.io.Serializable

data class PromotionId(
    val value: String,
) : Serializable
