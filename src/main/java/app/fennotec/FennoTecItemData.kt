/*
 * Holds a photo URL with the item's variant state.
 */
package app.fennotec

import specs.VariantState

data class FennoTecItemData (
    val photoUrl: String,
    val fennoTecItemVariantState: VariantState
)
