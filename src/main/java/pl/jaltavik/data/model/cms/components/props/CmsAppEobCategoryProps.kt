/*
 * Pairs a category name with its SKU deep link as a ComponentProps value.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobCategoryProps(
    val categoryName: String,
    val deepLinkSku: String
) : ComponentProps
