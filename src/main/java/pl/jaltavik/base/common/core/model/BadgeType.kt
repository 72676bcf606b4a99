package pl.jaltavik.base.common.core.model

/** Where a product badge comes from: the shop's own badge, the discount, or the product sold out. */
enum class BadgeType {
    PRODUCT,
    DISCOUNT,
    SOLD_OUT,
}
