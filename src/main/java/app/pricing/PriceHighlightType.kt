package app.pricing

/** How a price is highlighted; mirrors APIPriceHighlightType. */
enum class PriceHighlightType {
    SPECIAL,
}
