/*
 * Carries the settings of a CMS banner component as ComponentProps, and each of its seven fields
 * may be null.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobSmallBannerProps (
    val firstText: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
    val deepLink: String?,
    val imageUrl: String?,
    val listingName: String?
) : ComponentProps
