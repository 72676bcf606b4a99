/*
 * Holds a search value label, which may be null, and the character items listed for an
 * alphabetical bar.
 */
package brands2

import com.valvotra.thesign.resources.Label

internal data class BrandsSearchComponentState(
    val value: Label?,
    val alphabeticalBarCharacterDataList: List<BrandsCharacterItem>
)
