package app.action

import app.filter.FilterItemId
import app.filter.FilterModel

/**
 * Replaces the stored complexity for one filter item; other entries keep their values.
 */
data class OnComplexityChanged(
    val complexity: FilterModel,
    val filterItemId: FilterItemId
) : ScrollAction()
