/*
 * Carries a categories component's settings: audience flags, a campaign id and a link.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobCategoriesProps(
    val women: Boolean,
    val men: Boolean,
    val child: Boolean,
    val customCampaignId: String,
    val link: String
) : ComponentProps
