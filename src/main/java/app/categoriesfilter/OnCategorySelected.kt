/*
 * An intent carrying the view item the user tapped on the categories filter screen.
 */
package app.categoriesfilter

import app.filters.CategoriesFilterViewItem

data class OnCategorySelected(val categoriesFilterViewItem: CategoriesFilterViewItem) : CategoriesFilterIntent()
