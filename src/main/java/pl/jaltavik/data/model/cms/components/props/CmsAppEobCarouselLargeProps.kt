/*
 * Carries a large carousel component's settings as one immutable ComponentProps value.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * itemsCount is kept as an unparsed String, and women, men and child are independent flags, so
 * several may be true together.
 */
data class CmsAppEobCarouselLargeProps(
        val itemsCount: String,
        val listingName: String,
        val women: Boolean,
        val men: Boolean,
        val child: Boolean,
        val smallText: String,
        val largeText: String,
        val deepLink: String,
        val deepLinkSku: String,
        val defaultValue: String,
        val idIxlera: String,
        val tag: String
) : ComponentProps
