package app.pricing

/**
 * The kind of a product's promo banner: a marketing message or an ongoing promotion.
 */
enum class ProductPromoBannerType {
    MARKETING,
    ONGOING,
}
