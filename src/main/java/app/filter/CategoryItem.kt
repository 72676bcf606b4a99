/*
 * Category tree node that nests further CategoryItem nodes in items.
 */
package app.filter

import java.io.Serializable
import category.CategoryId

data class CategoryItem(
    val id: CategoryId,
    val label: String,
    val productsQuantity: Int,
    val isLeaf: Boolean,
    val items: List<CategoryItem>
) : Serializable {
    /**
     * Text starts with "Item" and recurses through every nested item.
     */
    override fun toString(): String =
        "Item(id=$id, label=$label, productsQuantity=$productsQuantity, isLeaf=$isLeaf, items=$items)"
}
