package pl.jaltavik.categories.presentation.subcategories

import kotlinx.serialization.Serializable

/** The subcategory screens' arguments: the code of the category opened (none: the top-level categories). */
@Serializable
data class SubCategoriesNavArgs(val code: String? = null)
