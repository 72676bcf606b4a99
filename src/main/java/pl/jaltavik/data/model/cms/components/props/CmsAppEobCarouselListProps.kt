package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Same listing fields as the large carousel, but customCampaignId replaces idIxlera and tag;
 * itemsCount is likewise an unparsed String.
 */
data class CmsAppEobCarouselListProps(
    val listingName: String,
    val smallText: String,
    val largeText: String,
    val women: Boolean,
    val men: Boolean,
    val child: Boolean,
    val deepLink: String,
    val deepLinkSku: String,
    val defaultValue: String,
    val customCampaignId: String,
    val itemsCount: String
) : ComponentProps
