/*
 * Navigation outcome carrying the matched category and the deeplink to open.
 */
package categories2

import app.address.Deeplink
import app.category.Category

data class DeeplinkResult(
    val category: Category,
    val deeplink: Deeplink,
) : NavigationResult()
