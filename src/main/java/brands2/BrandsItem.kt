package brands2

/**
 * One entry of the brands list: a character header or a brand.
 */
sealed interface BrandsItem
