/*
 * A BrandsItem that carries only a character string, which also decides its data-class equality.
 */
package brands2

data class BrandsCharacterItem(val character: String) : BrandsItem
