/*
 * Holds a checked flag, an optional error label and a validation string.
 */
package checkout.summary

import com.valvotra.thesign.resources.Label

data class GoldSubscriptionAgreementViewEntity(
    val checked: Boolean,
    val errorMessage: Label?,
    val validationUUID: String,
)
