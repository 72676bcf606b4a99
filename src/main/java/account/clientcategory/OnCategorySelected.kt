/*
 * Intent carrying the picked category, which the view model then saves.
 */
package account.clientcategory

import category.ClientCategory

data class OnCategorySelected(val category: ClientCategory) : ClientCategoryIntent()
