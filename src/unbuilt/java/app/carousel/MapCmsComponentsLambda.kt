/*
 * Loads the products for one CMS carousel item, turns each into a ProductCard, replaces the item's
 * content with a Ready state and then tracks a carousel view event. The use case receives the
 * item's filter, badge count, title and settings; its result supplies the product list, the
 * deeplink, the more-products flag and the analytics tag. Replacing comes before tracking, so a
 * load that throws leaves the carousel unchanged and sends no event.
 */
package app.carousel

import analytics.event.GenericCarouselViewEvent
import app.cms2.ListItem
import app.measure.LabelFactory
import app.media2.ImageMediaItem
import app.media2.VideoMediaItem
import app.ui.productcard.ProductCard
import badge.BadgeWide
import badge.PromoBadge
import common.AppUtils
import deeplink.campaignHash
import deeplink.campaignId
import homefeed.sections.Ready
import java.util.Calendar
import price.toPriceData
import registry.toDataSource
import analytics.tracking.AnalyticsTracker

internal suspend fun ProductCarouselViewModel.mapCmsComponents(listItem: ListItem) {

    val deeplink = listItem.filter
    val count = listItem.badgeCount

    val loadProductsArg = listItem.title
    val loadProductsArg2 = listItem.settings

    val products = getProductCarouselUseCase.loadProducts(
        deeplink,
        count,
        loadProductsArg,
        loadProductsArg2
    )

    val loadProductsCollection = products.items
    val loadProductsArg3 = products.deeplink

    val loadProductsSize = loadProductsCollection.size

    val productCardList = loadProductsCollection.mapIndexed { index, loadProductsItem ->
        val productIdValue = loadProductsItem.productId.value
        // Passes the index with the list size, e.g. index 4 of 5, so the corner can depend on
        // where the card sits in the row.
        val appUtilsCornerArg = AppUtils.resolveCornerPosition(index, loadProductsSize)
        val labelFactoryLabel = LabelFactory.toLabel(loadProductsItem.name)
        val labelFactoryLabel2 = LabelFactory.toLabel(loadProductsItem.brandName())
        // Only the first gallery item is used; an image gives its URL, a video its preview URL,
        // and an empty gallery gives an empty image list.
        val urlList = loadProductsItem.galleryItems
            .take(1)
            .map { loadProductsItem2 ->
                val urlData = when (val productMediaLink = loadProductsItem2.mediaLink) {
                    is ImageMediaItem -> productMediaLink.value.url
                    is VideoMediaItem -> productMediaLink.value.previewUrl
                }
                ProductImage(url = urlData)
            }
        val navArgsDelegatesPriceData = loadProductsItem.priceData.toPriceData(true)
        
        val firstOrNullPromo = loadProductsItem.promoBadges.firstOrNull()
        // Only the first promo badge becomes the card's main badge; a product with none gets null.
        val promoBadge = if (firstOrNullPromo != null) {
            PromoBadge(
                LabelFactory.toLabel(firstOrNullPromo.text),
                firstOrNullPromo.contentColor,
                firstOrNullPromo.backgroundColor
            )
        } else {
            null
        }
        
        // Picks the first banner active right now; a missing start or end date leaves that side
        // open, so a banner with no dates always matches.
        val activePromoBanner = loadProductsItem.promoBanners.firstOrNull { loadProductsItem3 ->
            val loadProductsItem4 = loadProductsItem3.promoDate
            val startPromoDate = loadProductsItem4?.startPromoDate
            // Both bounds are exclusive: a banner starting exactly now, or ending exactly now,
            // does not match.
            val afterStart = startPromoDate == null || Calendar.getInstance().time.after(startPromoDate)
            val loadProductsItem5 = loadProductsItem3.promoDate
            val endPromoDate = loadProductsItem5?.endPromoDate
            val beforeEnd = endPromoDate == null || Calendar.getInstance().time.before(endPromoDate)
            afterStart && beforeEnd
        }
        
        val promoBadge2 = if (activePromoBanner != null) {
            BadgeWide(
                LabelFactory.toLabel(activePromoBanner.shortText),
                activePromoBanner.contentColor,
                activePromoBanner.backgroundColor
            )
        } else {
            null
        }
        
        // Stays null when the product has no fennoTec list; otherwise each entry's color value
        // becomes a label.
        val navArgsDelegatesColorVariant = loadProductsItem.fennoTec?.map { loadProductsItem6 ->
            LabelFactory.toLabel(loadProductsItem6.colorValue.value)
        }
        
        // An empty badge list becomes null, so the card gets no badges rather than an empty list.
        val promoBadges = loadProductsItem.badges
            .map { loadProductsItem6 ->
                PromoBadge(
                    LabelFactory.toLabel(loadProductsItem6.text),
                    loadProductsItem6.contentColor,
                    loadProductsItem6.backgroundColor
                )
            }
            .takeUnless { it.isEmpty() }
        ProductCard(
            productId = productIdValue,
            cornerPosition = appUtilsCornerArg,
            images = urlList,
            productName = labelFactoryLabel,
            brandName = labelFactoryLabel2,
            priceData = navArgsDelegatesPriceData,
            isEmptyProduct = false,
            promoBadge = promoBadge,
            promoBadgeWide = promoBadge2,
            badges = promoBadges,
            fennoTec = navArgsDelegatesColorVariant
        )
    }

    val loadProductsBoolean = products.isMoreProductsForDeeplink

    // Ready keeps the raw result alongside the mapped cards and uses the result's deeplink, not
    // the item's filter.
    val carouselItems = Ready(
        deeplink = loadProductsArg3,
        products = productCardList,
        moreProductsAvailable = loadProductsBoolean,
        result = products
    )

    replaceCarouselItem(listItem, carouselItems)

    // Campaign id and hash come from the returned deeplink, so tracking follows what the loader
    // resolved rather than the item's filter.
    val listItemPosition = listItem.position
    val listItemSubtitle = listItem.subtitle
    val dataSourceCampaign = products.deeplink
    val dataSourceCampaignId = dataSourceCampaign.campaignId
    val dataSourceCampaign2 = products.deeplink
    val dataSourceCampaignHash = dataSourceCampaign2.campaignHash

    // Each loaded product becomes one data source entry, in the same order as the cards.
    val viewRegistryDataSource = loadProductsCollection.map { loadProductsItem ->
        toDataSource(loadProductsItem)
    }

    // The carousel size counts every loaded product, the same number as the cards built above.
    val carouselDataSize = loadProductsCollection.size

    val carouselAnalyticsTag = products.analyticsTag

    AnalyticsTracker.track(
        GenericCarouselViewEvent(
            titleTracking = listItemSubtitle,
            campaignId = dataSourceCampaignId,
            campaignHash = dataSourceCampaignHash,
            items = viewRegistryDataSource,
            carouselSize = carouselDataSize,
            analyticsTag = carouselAnalyticsTag,
            position = listItemPosition
        )
    )
}
