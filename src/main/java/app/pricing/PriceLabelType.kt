package app.pricing

/** Whether a label's price is the lowest ("from") price or the exact one; mirrors APIPriceLabelType. */
enum class PriceLabelType {
    MINIMAL,
    EXACT,
}
