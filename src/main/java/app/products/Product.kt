package app.products

/**
 * A product of a listing row, as the listing's favourite and product-details events carry it
 * (`products.toProductItem` makes it from the API product: no file holds that mapper). The events
 * read none of its fields.
 */
class Product
