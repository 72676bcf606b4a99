package app.search3

/**
 * Orders a product listing can be sorted in (see SearchSortOrder).
 */
enum class SortOrderType {
    DEFAULT,
    NEWS,
    PRICE_ASC,
    PRICE_DESC,
}
