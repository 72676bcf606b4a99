package app.products

/**
 * A product of a listing row, as the listing's favourite and product-details events carry it. The
 * events read none of its fields.
 */
class Product
