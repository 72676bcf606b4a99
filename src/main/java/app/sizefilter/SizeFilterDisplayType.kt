package app.sizefilter

import app.filter.AbstractModel

/**
 * How a size filter lists its sizes: the generic sizes, or the detailed ones.
 */
sealed class SizeFilterDisplayType : AbstractModel() {
    data object Generic : SizeFilterDisplayType()

    data object Detailed : SizeFilterDisplayType()
}
