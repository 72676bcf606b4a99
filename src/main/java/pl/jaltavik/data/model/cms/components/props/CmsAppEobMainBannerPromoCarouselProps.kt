/*
 * Holds the settings of one promotional banner carousel component as an immutable value typed as
 * ComponentProps, with no logic of its own.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.CmsStyle
import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Being a data class, equality, hashCode and copy use every constructor field; the counter dates
 * and itemsCount stay unparsed strings, and only disabled may be null.
 */
data class CmsAppEobMainBannerPromoCarouselProps(
    val imageUrl: String,
    val listingName: String,
    val women: Boolean,
    val men: Boolean,
    val child: Boolean,
    val firstText: String,
    val secondText: String,
    val barText: String,
    val counterStartDate: String,
    val counterEndDate: String,
    val barColor: CmsStyle,
    val regulationsText: String,
    val regulationsPdf: String,
    val regulationsLink: String,
    val deepLink: String,
    val deepLinkSku: String,
    val defaultValue: String,
    val customCampaignId: String,
    val promoCode: String,
    val itemsCount: String,
    val tag: String,
    val disabled: Boolean?,
) : ComponentProps
