/*
 * Holds the settings of one small photo carousel banner as an immutable ComponentProps value.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Same fields as the large carousel props but with imageUrl first, so positional arguments and
 * destructuring follow this order.
 */
data class CmsAppEobProductsBannerPhotoSmallCarouselProps(
    val imageUrl: String,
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
    val tag: String,
    val disabled: Boolean?
) : ComponentProps
