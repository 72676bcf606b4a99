/*
 * Holds the runtime state of one carousel built from its CmsCarouselData: the loaded items,
 * whether it is visible, the more-products flag and the raw response. The secondary constructor
 * creates the starting state. copyState then produces updated copies that keep data,
 * disableShowMore and isLoaded fixed.
 */
package app.cms.carousel

import app.address.Deeplink
import app.carousel2.ProductCarouselResponse
import java.io.Serializable

data class CmsCarouselState(
    val data: CmsCarouselData,
    val deeplink: Deeplink,
    val disableShowMore: Boolean,
    val items: List<Any>,
    val visible: Boolean,
    val isMoreProductsForDeeplink: Boolean,
    val rawCarouselResponse: ProductCarouselResponse?,
    val isLoaded: Boolean = false,
) : Serializable {
    /**
     * Starting state: no items, visible, more-products flag false, no raw response, and isLoaded
     * false through its default.
     */
    constructor(
        data: CmsCarouselData,
        deeplink: Deeplink,
        disableShowMore: Boolean,
    ) : this(
        data = data,
        deeplink = deeplink,
        disableShowMore = disableShowMore,
        items = emptyList(),
        visible = true,
        isMoreProductsForDeeplink = false,
        rawCarouselResponse = null
    )

    companion object {
        // items must always be passed, while the other parameters fall back to the current values.
        // For example, copyState(s, items = list) changes only items. isLoaded cannot be changed
        // here, so setting it needs the data class copy().
        fun copyState(
            cmsCarouselState: CmsCarouselState,
            deeplink: Deeplink = cmsCarouselState.deeplink,
            items: List<Any>,
            visible: Boolean = cmsCarouselState.visible,
            isMoreProductsForDeeplink: Boolean = cmsCarouselState.isMoreProductsForDeeplink,
            rawCarouselResponse: ProductCarouselResponse? = cmsCarouselState.rawCarouselResponse
        ) =
            CmsCarouselState(
                data = cmsCarouselState.data,
                deeplink = deeplink,
                disableShowMore = cmsCarouselState.disableShowMore,
                items = items,
                visible = visible,
                isMoreProductsForDeeplink = isMoreProductsForDeeplink,
                rawCarouselResponse = rawCarouselResponse,
                isLoaded = cmsCarouselState.isLoaded
            )
    }
}
