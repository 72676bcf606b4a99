package app.pricing

enum class ProductPromoBannerType {
    MARKETING,
    ONGOING,
}
