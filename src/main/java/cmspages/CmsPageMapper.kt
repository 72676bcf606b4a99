/*
 * Turns the CMS API component models into the app's CMS data classes that the screens render. A
 * page's items go one by one through toComponentData, which this file's toPageLayout and the
 * full-page mapper both call. toComponentData picks a builder by component type, and each builder
 * unwraps nested API values through the small helpers at the end (headers, counters, visible
 * rules, deeplinks, colours and images). The item's index travels as the position into banners and
 * carousels. A null result marks an item that the page mappers then drop.
 */
package cmspages

import ads.AdvertiserRequest
import app.address.Deeplink
import app.cms2.CmsBannerData
import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsBenefitListData
import app.cms2.CmsBenefitListItemData
import app.cms2.CmsComponentData
import app.cms2.CmsCounterComponentData
import app.cms2.CmsEnableNotificationsBannerData
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageCarouselData
import app.cms2.CmsImageCarouselItemData
import app.cms2.CmsImageData
import app.cms2.CmsImageTextData
import app.cms2.CmsLargeCarouselData
import app.cms2.CmsLargeImageGridData
import app.cms2.CmsMainCategorySwitcherListData
import app.cms2.CmsMainCategorySwitcherListItemData
import app.cms2.CmsMarketingBarData
import app.cms2.CmsMenuListData
import app.cms2.CmsMenuListItemData
import app.cms2.CmsMessageIconBannerData
import app.cms2.CmsPageLayoutData
import app.cms2.CmsSmallCarouselData
import app.cms2.CmsSmallImageGridData
import app.cms2.CmsSmallImageGridItemData
import app.cms2.CmsSocialMediaComponentData
import app.cms2.CmsVisibleRules
import app.cms2.ForceThemeData
import app.color.Color2
import app.jalreno.MediaLink
import app.media2.ImageVisualStyle
import app.media2.MediaImageLink
import app.media2.MediaVideoLink
import app.media2.ThemeMediaImageItem
import app.media2.ThemeMediaVideoItem
import category.CategoryId
import com.valvotra.api.model.APICmsBanner
import com.valvotra.api.model.APICmsComponent
import com.valvotra.api.model.APICmsCounterComponent
import com.valvotra.api.model.APICmsHeaderComponent
import com.valvotra.api.model.APICmsImageGridItem
import com.valvotra.api.model.APICmsImageGridItemWrapper
import com.valvotra.api.model.APICmsLargeCarousel
import com.valvotra.api.model.APICmsSimplePageResponse
import com.valvotra.api.model.APICmsSmallCarousel
import com.valvotra.api.model.APICmsVisibleRules
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIMediaImageLink
import com.valvotra.api.model.APIThemeColorHex
import com.valvotra.api.model.APIThemeMediaImageLink
import com.valvotra.api.model.APIThemeMediaLink
import app.visual.ContentTypeIconMapping
import sponsorship.SponsorshipDetails

/**
 * Maps a CMS page reply to the layout the screens render. Components of an unknown type, and
 * banners whose media is of an unknown type, are left out; a carousel's position is its index
 * among the page's items.
 */
internal fun APICmsSimplePageResponse.toPageLayout(): CmsPageLayoutData =
    CmsPageLayoutData(items.mapIndexedNotNull { position, component -> component.toComponentData(position) })

/**
 * Returns null only for UnknownType and for a plain Banner whose media type is unknown (toBanner
 * gives null). Only banners and carousels take the position; other components ignore it.
 */
internal fun APICmsComponent.toComponentData(position: Int): CmsComponentData? = when (this) {
    is APICmsComponent.Banner -> value.toBanner(position)
    is APICmsComponent.BannerWithSmallCarousel -> value.let {
        // The nested banner and carousel both get the outer item's position. A nested banner with
        // unknown media becomes null here, but the component itself is kept.
        CmsBannerWithSmallCarouselData(
            it.headerComponent?.toHeader(),
            it.banner?.toBanner(position),
            it.smallCarousel?.toSmallCarousel(position),
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.BannerWithLargeCarousel -> value.let {
        // As with the small-carousel variant, one position is shared by the banner and the
        // carousel. An unknown banner media type leaves only the banner null.
        CmsBannerWithLargeCarouselData(
            it.headerComponent?.toHeader(),
            it.banner?.toBanner(position),
            it.largeCarousel?.toLargeCarousel(position),
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.CarouselLarge -> value.toLargeCarousel(position)
    is APICmsComponent.CarouselSmall -> value.toSmallCarousel(position)
    is APICmsComponent.Header -> value.toHeader()
    is APICmsComponent.ImageCarousel -> value.let {
        // Each item needs an image and a deeplink, since both are mapped without null checks. The
        // title is passed as it is, and the items are copied into an ArrayList.
        CmsImageCarouselData(
            it.headerComponent?.toHeader(),
            ArrayList(it.items.map { item ->
                CmsImageCarouselItemData(item.title, item.image.toThemeImage(), item.deeplink.toDeeplink())
            }),
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.MarketingBar -> value.let {
        // Only the title is taken as given. The counter, deeplink, colours, tag and rules stay
        // null when absent.
        CmsMarketingBarData(
            title = it.title,
            counterComponent = it.counterComponent?.toCounter(),
            deeplink = it.deeplink?.toDeeplink(),
            titleColor = it.titleColor?.toColor(),
            backgroundColor = it.backgroundColor?.toColor(),
            analyticsTag = it.analyticsTag?.value,
            visibleRules = it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.MenuList -> value.let {
        // Each menu item needs a deeplink. Its icon and its three colours stay null when absent.
        // No analytics tag is passed on for this component.
        CmsMenuListData(
            it.headerComponent?.toHeader(),
            it.items.map { item ->
                CmsMenuListItemData(
                    item.title,
                    item.titleColor?.toColor(),
                    item.deeplink.toDeeplink(),
                    item.description,
                    item.icon?.toThemeImage(),
                    item.contentColor?.toColor(),
                    item.backgroundColor?.toColor(),
                )
            },
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.MessageIconBanner -> value.let {
        // Every field is optional and passed through as null when absent. The icon, deeplink and
        // the four colours are unwrapped only when present.
        CmsMessageIconBannerData(
            it.icon?.toThemeImage(),
            it.header,
            it.description,
            it.buttonText,
            it.deeplink?.toDeeplink(),
            it.contentColor?.toColor(),
            it.backgroundColor?.toColor(),
            it.buttonTextColor?.toColor(),
            it.buttonBackgroundColor?.toColor(),
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.MainCategorySwitcherList -> value.let {
        // Each main category id is rewrapped from its API value into a CategoryId. This component
        // gets no visible rules and no position.
        CmsMainCategorySwitcherListData(
            it.analyticsTag?.value,
            ArrayList(it.items.map { item ->
                CmsMainCategorySwitcherListItemData(item.image.toThemeImage(), CategoryId(item.mainCategoryId.value))
            }),
        )
    }
    is APICmsComponent.LargeImageGrid -> value.let {
        // Only plain image entries survive, because filterIsInstance drops image-text entries. For
        // example, a grid of [Image, ImageText, UnknownType] ends up with one entry.
        CmsLargeImageGridData(
            it.headerComponent?.toHeader(),
            ArrayList(it.items.toGridItems().filterIsInstance<CmsImageData>()),
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.SmallImageGrid -> value.let {
        // Unlike the large grid, this keeps both image and image-text entries.
        CmsSmallImageGridData(
            it.headerComponent?.toHeader(),
            ArrayList(it.items.toGridItems()),
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.EnableNotificationsBanner ->
        CmsEnableNotificationsBannerData(value.visibleRules?.toVisibleRules())
    is APICmsComponent.BenefitList -> value.let {
        // A benefit's icon is required. Its colours and deeplink are optional.
        CmsBenefitListData(
            it.headerComponent?.toHeader(),
            it.items.map { item ->
                CmsBenefitListItemData(
                    item.title,
                    item.description,
                    item.icon.toThemeImage(),
                    item.contentColor?.toColor(),
                    item.backgroundColor?.toColor(),
                    item.deeplink?.toDeeplink(),
                )
            },
            it.analyticsTag?.value,
            it.visibleRules?.toVisibleRules(),
        )
    }
    is APICmsComponent.SocialMedia -> value.let {
        // The four disable flags are passed unchanged.
        CmsSocialMediaComponentData(
            it.disableFacebook,
            it.disableYoutube,
            it.disableInstagram,
            it.disableTikTok,
            it.visibleRules?.toVisibleRules(),
        )
    }
    // The page mappers drop this null, but their index still counts it. So for items [UnknownType,
    // Banner], the banner keeps position 1.
    APICmsComponent.UnknownType -> null
}

/**
 * Returns null when the media type is unknown. Top-level banners are then dropped, while composite
 * components keep a null banner.
 */
private fun APICmsBanner.toBanner(position: Int): CmsBannerData? {
    // An image link goes through toThemeImage. A video builds a light and a dark MediaVideoLink,
    // each from its video URL and image URL.
    val media: MediaLink = when (val link = bannerMediaLink) {
        is APIThemeMediaLink.Image -> link.value.toThemeImage()
        is APIThemeMediaLink.Video -> ThemeMediaVideoItem(
            MediaVideoLink(link.value.light.videoUrl.value, link.value.light.imageUrl.value),
            MediaVideoLink(link.value.dark.videoUrl.value, link.value.dark.imageUrl.value),
        )
        // This return leaves toBanner itself, not only the when.
        APIThemeMediaLink.UnknownType -> return null
    }
    // A missing isBannerSponsored counts as false.
    return CmsBannerData(
        position,
        headerComponent?.toHeader(),
        media,
        deeplink?.toDeeplink(),
        analyticsTag?.value,
        visibleRules?.toVisibleRules(),
        isBannerSponsored ?: false,
        sponsorshipDetails?.let {
            // The advertiser id is wrapped in an AdvertiserRequest. The view and click event URLs
            // pass through unchanged.
            SponsorshipDetails(AdvertiserRequest(it.advertiserId.value), it.viewEventUrl, it.clickEventUrl)
        },
    )
}

/**
 * The deeplink is required. disableShowMore and maxItemsCount are passed as given.
 */
private fun APICmsLargeCarousel.toLargeCarousel(position: Int) = CmsLargeCarouselData(
    position = position,
    headerComponent = headerComponent?.toHeader(),
    deeplink = deeplink.toDeeplink(),
    disableShowMore = disableShowMore,
    maxItemsCount = maxItemsCount,
    analyticsTag = analyticsTag?.value,
    visibleRules = visibleRules?.toVisibleRules(),
)

/**
 * The arguments are positional, so their order must follow CmsSmallCarouselData's constructor.
 * This carousel carries the same fields as the large one.
 */
private fun APICmsSmallCarousel.toSmallCarousel(position: Int) = CmsSmallCarouselData(
    position,
    headerComponent?.toHeader(),
    deeplink.toDeeplink(),
    disableShowMore,
    maxItemsCount,
    analyticsTag?.value,
    visibleRules?.toVisibleRules(),
)

/**
 * Every optional API field is mapped only when present. The two force-theme flags are wrapped
 * together into ForceThemeData.
 */
private fun APICmsHeaderComponent.toHeader() = CmsHeaderComponentData(
    header = header,
    subheader = subheader,
    message = message,
    icon = icon?.toThemeImage(),
    contentColor = contentColor?.toColor(),
    backgroundColor = backgroundColor?.toColor(),
    promoCode = promoCode,
    showMoreDeeplink = showMoreDeeplink?.toDeeplink(),
    counterComponent = counterComponent?.toCounter(),
    forceThemeData = cmsForceThemeData?.let { ForceThemeData(it.shouldForceLightTheme, it.shouldForceDarkTheme) },
    analyticsTag = analyticsTag?.value,
    visibleRules = visibleRules?.toVisibleRules(),
    hyperlinkDeeplink = hyperlinkDeeplink?.toDeeplink(),
    hyperlinkText = hyperlinkText,
    headerDeeplink = headerDeeplink?.toDeeplink(),
    subheaderDeeplink = subheaderDeeplink?.toDeeplink(),
    buttonText = buttonText,
    buttonDeeplink = buttonDeeplink?.toDeeplink(),
)

/** Grid entries of an unknown type, or with no value, are left out. */
private fun List<APICmsImageGridItemWrapper>.toGridItems(): List<CmsSmallImageGridItemData> =
    mapNotNull { wrapper ->
        when (val item = wrapper.value) {
            is APICmsImageGridItem.Image -> item.value.let {
                // A plain image entry needs its image and deeplink. The background colour is
                // optional.
                CmsImageData(it.image.toThemeImage(), it.backgroundColor?.toColor(), it.deeplink.toDeeplink())
            }
            is APICmsImageGridItem.ImageText -> item.value.let {
                // The arguments are positional, so they follow CmsImageTextData's constructor
                // order. The title colour, background colour and mask colour stay null when
                // absent.
                CmsImageTextData(
                    it.image.toThemeImage(),
                    it.title,
                    it.titleColor?.toColor(),
                    it.backgroundColor?.toColor(),
                    it.imageMaskColor?.toColor(),
                    it.deeplink.toDeeplink(),
                )
            }
            // A wrapper with no value and an UnknownType entry both give null, which mapNotNull
            // removes.
            APICmsImageGridItem.UnknownType, null -> null
        }
    }

/**
 * The start date, the counter start date and the end date pass through unchanged as three separate
 * values.
 */
private fun APICmsCounterComponent.toCounter() = CmsCounterComponentData(startDate, counterStartDate, endDate)

/**
 * The date range from fromDate to toDate is passed through unchanged.
 */
private fun APICmsVisibleRules.toVisibleRules() = CmsVisibleRules(fromDate, toDate)

/**
 * Unwraps the API deeplink string into the app's Deeplink.
 */
private fun APIDeeplink.toDeeplink() = Deeplink(value)

/**
 * Keeps the light and dark hex values as a pair.
 */
private fun APIThemeColorHex.toColor() = Color2(light.value, dark.value)

/**
 * Not internal, so other packages can map themed images. Each theme variant goes through
 * toImageLink.
 */
fun APIThemeMediaImageLink.toThemeImage() = ThemeMediaImageItem(light.toImageLink(), dark.toImageLink())

/**
 * When visualContentType is present, the image's style is looked up in
 * ContentTypeIconMapping.iconByType. Without it, the image has no style.
 */
internal fun APIMediaImageLink.toImageLink() =
    MediaImageLink(url.value, visualContentType?.let { ContentTypeIconMapping.iconByType[it] as ImageVisualStyle })
