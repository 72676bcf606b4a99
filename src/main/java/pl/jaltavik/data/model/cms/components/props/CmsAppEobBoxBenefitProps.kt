/*
 * Carries one CMS benefit box's two texts, icon and colour as plain strings.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobBoxBenefitProps(
    val smallText: String,
    val largeText: String,
    val icon: String,
    val boxColor: String
) : ComponentProps
