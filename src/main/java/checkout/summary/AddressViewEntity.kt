/*
 * Carries an optional label, a description and a form failure type.
 */
package checkout.summary

import checkout2.FormFailureType
import com.valvotra.thesign.resources.Label

data class AddressViewEntity(
    val label: Label?,
    val description: Label,
    val type: FormFailureType
)
