package app.progress

/**
 * How a base (omnibus) price is shown beside the current price: as a hint or stroked through.
 */
enum class BasePriceDisplayType {
    HINT,
    STROKED,
    UNKNOWN,
}
