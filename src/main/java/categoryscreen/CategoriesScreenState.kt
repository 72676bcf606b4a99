package categoryscreen

import app.address.Deeplink
import app.category.Category
import com.valvotra.thesign.resources.Label

/**
 * The categories screen: the rows of the level shown, its title, the load error and the deeplink
 * that the screen was replaced with.
 */
data class CategoriesScreenState(
    val categories: List<CategoryUiModel>,
    val label: Label?,
    val error: Throwable? = null,
    val deeplink: Deeplink? = null,
)

/** One row: the category it selects, its name, and whether it opens a lower level. */
data class CategoryUiModel(
    val category: Category,
    val label: Label,
    val hasSubcategories: Boolean,
)

fun Category.toUiModel(): CategoryUiModel = CategoryUiModel(this, Label.fromText(name), hasSubcategories())
