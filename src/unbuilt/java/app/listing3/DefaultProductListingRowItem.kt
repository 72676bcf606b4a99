package app.listing3

/**
 * The list is mutable, so it can change after the row is built.
 */
data class DefaultProductListingRowItem(
    val items: MutableList<ProductListingItem>
) : SerializableBase()
