package app.base

/** How a product's sizes run, when the product page warns about it. */
enum class SizeInfoType {
    TOO_SMALL,
    TOO_BIG,
}
