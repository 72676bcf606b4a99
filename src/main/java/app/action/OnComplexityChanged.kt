/*
 * Intent that carries a new complexity value for one filter item.
 */
package app.action

import app.filter.AbstractModel
import app.filter.FilterItemId

data class OnComplexityChanged(
    val complexity: AbstractModel,
    val filterItemId: FilterItemId
) : ScrollAction()
