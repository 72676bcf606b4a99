package sorting

import app.search3.SortOrderType
import com.valvotra.api.model.APISearchSortOrderType

/**
 * The reply's sort order as the app names it; a value the app does not know sorts as the default.
 */
fun APISearchSortOrderType.toSortOrderType(): SortOrderType = when (this) {
    APISearchSortOrderType.DEFAULT -> SortOrderType.DEFAULT
    APISearchSortOrderType.NEWS -> SortOrderType.NEWS
    APISearchSortOrderType.PRICE_ASC -> SortOrderType.PRICE_ASC
    APISearchSortOrderType.PRICE_DESC -> SortOrderType.PRICE_DESC
    APISearchSortOrderType.UNKNOWN_TYPE -> SortOrderType.DEFAULT
}
