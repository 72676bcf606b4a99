/*
 * Holds a CMS box's women, men and child flags as Booleans.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobBoxBenefitsProps(
    val women: Boolean,
    val men: Boolean,
    val child: Boolean
) : ComponentProps
