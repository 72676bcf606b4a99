package mapper

import domain.ManufacturerFilter
import pl.jaltavik.data.model.browse.ResponseCategory

/** The category as a tree node: its code, its label in [locale] (empty if it has none) and its children, mapped alike. */
fun ResponseCategory.toCategory(locale: String): ManufacturerFilter = ManufacturerFilter(
    code = code,
    label = translations[locale]?.label.orEmpty(),
    children = children.mapTo(mutableListOf()) { it.toCategory(locale) },
)

/**
 * Whether [responseCategory] already stands in the tree of [categories] (a node or any of its
 * descendants with the same code), as it does when an earlier category of the list brought it
 * among its children. A category stands once in the tree, whatever its label in [locale].
 */
fun containsInAllCategories(
    categories: MutableList<ManufacturerFilter>,
    responseCategory: ResponseCategory,
    locale: String,
): Boolean = categories.any {
    it.code == responseCategory.code || containsInAllCategories(it.children, responseCategory, locale)
}
