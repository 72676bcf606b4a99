/*
 * Wraps the API's category id value in the app's CategoryId.
 */
package ri

import category.CategoryId
import com.valvotra.api.model.APICategoryId

fun APICategoryId.toCategoryId(): CategoryId = CategoryId(value)
