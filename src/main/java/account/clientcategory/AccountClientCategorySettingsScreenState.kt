/*
 * Holds the chosen category id and the categories to choose from, both empty by default.
 */
package account.clientcategory

import category.CategoryId
import category.ClientCategory

data class AccountClientCategorySettingsScreenState(
    val selectedCategoryId: CategoryId? = null,
    val clientCategories: List<ClientCategory> = emptyList(),
)
