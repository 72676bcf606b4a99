/*
 * Describes one CMS carousel: its position, list name, optional banner and header, the deeplink
 * behind it, limits on show-more and item count, an analytics tag and a context product. It is
 * Serializable, so each field's runtime value must also be serializable for Java serialization to
 * work.
 */
package app.cms.carousel

import app.address.Deeplink
import app.cms2.CmsHeaderComponentData
import app.pricing.ProductId
import java.io.Serializable

/**
 * banner is typed Any? and defaults to null, so whatever object is placed there also has to be
 * Serializable.
 */
data class CmsCarouselData(
    val position: Int,
    val listName: String,
    val banner: Any? = null,
    val headerComponent: CmsHeaderComponentData?,
    val deeplink: Deeplink,
    val disableShowMore: Boolean?,
    val maxItemsCount: Int?,
    val analyticsTag: String?,
    val contextProductId: ProductId?,
) : Serializable {
    companion object {
        /**
         * Copies every field except position, which takes the new value.
         */
        fun copyWithPosition(carouselData: CmsCarouselData, position: Int) =
            CmsCarouselData(
                position = position,
                listName = carouselData.listName,
                banner = carouselData.banner,
                headerComponent = carouselData.headerComponent,
                deeplink = carouselData.deeplink,
                disableShowMore = carouselData.disableShowMore,
                maxItemsCount = carouselData.maxItemsCount,
                analyticsTag = carouselData.analyticsTag,
                contextProductId = carouselData.contextProductId,
            )
    }
}
