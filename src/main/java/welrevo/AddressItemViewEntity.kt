/*
 * Pairs one address with whether its row is selected.
 */
package welrevo

import app.user.AddressResult

internal data class AddressItemViewEntity(val address: AddressResult, val selected: Boolean)
