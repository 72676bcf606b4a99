/*
 * Carries one loyalty banner's texts, colours and image URL as immutable CMS component props.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Only disabled is nullable, so a missing flag stays distinct from an explicit false.
 */
data class CmsAppEobLoyaltyBannerProps(
    val firstText: String,
    val secondText: String,
    val buttonText: String,
    val landingText: String,
    val backgroundColor: String,
    val textColor: String,
    val imageUrl: String,
    val disabled: Boolean?
) : ComponentProps
