/*
 * Converts an API category, and recursively its whole subcategory tree, into the app's Category
 * model.
 */
package app.ui.util

import app.category.Category
import app.database2.toDeeplinkModel
import com.valvotra.api.model.APICategory
import ri.toCategoryId

/**
 * A null deeplink or null subcategory list stays null rather than becoming an empty value.
 */
fun APICategory.toCategoryModel(): Category =
    Category(
        id = id.toCategoryId(),
        name = name,
        deeplink = deeplink?.toDeeplinkModel(),
        subcategories = subcategories?.map(APICategory::toCategoryModel),
    )
