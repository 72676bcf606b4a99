package domain

/**
 * A node of the store's category tree as the category repository keeps it (its code, its label and
 * its subcategories; the repository adds a child under its parent's node while it folds the API
 * list), or the manufacturers filter, whose children are the manufacturers.
 */
data class ManufacturerFilter(
    val code: String = "",
    val label: String = "",
    val children: MutableList<ManufacturerFilter> = mutableListOf(),
)
