/*
 * Holds the settings of one large photo carousel banner as an immutable value that can be passed
 * wherever a ComponentProps is expected.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Only disabled may be null; itemsCount is kept as text, not a number.
 */
data class CmsAppEobProductsBannerPhotoLargeCarouselProps(
    val listingName: String,
    val women: Boolean,
    val men: Boolean,
    val child: Boolean,
    val smallText: String,
    val largeText: String,
    val deepLink: String,
    val deepLinkSku: String,
    val defaultValue: String,
    val customCampaignId: String,
    val itemsCount: String,
    val imageUrl: String,
    val tag: String,
    val disabled: Boolean?
) : ComponentProps
