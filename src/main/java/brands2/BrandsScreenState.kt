/*
 * Immutable brands screen state: a title, the list items, an optional quick-scroll target position
 * and an optional error view.
 */
package brands2

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label

internal data class BrandsScreenState(
    val title: Label,
    val quickScrollToDestinationPosition: Int?,
    val items: List<BrandsItem>,
    val appErrorViewEntity: AppErrorViewEntity?
) {
    /**
     * Shorthand for a state with no quick-scroll target and no error, so both are null.
     */
    constructor(title: Label, items: List<BrandsItem>) : this(title, null, items, null)
}
