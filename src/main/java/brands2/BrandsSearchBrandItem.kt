/*
 * A BrandsItem wrapping one SearchBrand, whose data-class equality and hashing follow that brand.
 */
package brands2

import brands.SearchBrand

data class BrandsSearchBrandItem(val brand: SearchBrand) : BrandsItem
