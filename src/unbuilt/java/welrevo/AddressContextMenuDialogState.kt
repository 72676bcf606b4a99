/*
 * Holds the action menu state for one address row, with an empty item list unless one is given.
 * The footer text is built from the company of that row's address.
 */
package welrevo

import app.actionmenu.ActionMenuItem
import app.actionmenu.ActionMenuState
import app.measure.toLabel
import app.user.CompanyAddress
import app.user.PersonalAddress
import com.valvotra.thesign.resources.Label

internal data class AddressContextMenuDialogState internal constructor(
    private val addressItem: AddressItemViewEntity,
    override val items: List<ActionMenuItem> = emptyList()
) : ActionMenuState {

    override val footerLabel: Label
        get() {
            // Both address kinds carry a company on different paths; with no else branch, each
            // AddressResult subtype must be listed here.
            return when (val address = addressItem.address) {
                is PersonalAddress -> {
                    address.personal.company.formatted()
                }

                is CompanyAddress -> {
                    address.company.company.formatted()
                }
            }.toLabel()
        }
}
