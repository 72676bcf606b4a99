/*
 * Ties a label to a filter entity and an optional filter item id.
 */
package app.productlisting

import app.filter.BaseEntity
import com.valvotra.thesign.resources.Label

data class UserAppliedFilterViewEntity(
    val label: Label,
    val filter: BaseEntity,
    val filterItemId: String?
)
