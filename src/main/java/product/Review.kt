package product

/**
 * One review of a product, as the product repository's reviews call lists it (the reviews screen
 * passes the list on as it is; no caller reads a field of it).
 */
class Review
