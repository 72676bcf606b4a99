/*
 * Turns one CMS component into the feed section type that shows it, choosing by the component's
 * runtime class. Carousel sections start in the Initial state, and the categories pager is split
 * into one switcher list per tab. A component of any other class throws IllegalArgumentException.
 */
package homefeed.sections

import app.cms2.CmsBannerData
import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsBenefitListData
import app.cms2.CmsComponentData
import app.cms2.CmsEnableNotificationsBannerData
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageCarouselData
import app.cms2.CmsLargeCarouselData
import app.cms2.CmsLargeImageGridData
import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategorySwitcherListData
import app.cms2.CmsMarketingBarData
import app.cms2.CmsMenuListData
import app.cms2.CmsMessageIconBannerData
import app.cms2.CmsSmallCarouselData
import app.cms2.CmsSmallImageGridData
import app.cms2.CmsSocialMediaComponentData

/**
 * Example: a pager with tabs for categories A and B and no defaultCategoryId gives two
 * CategoryItems, A and B, and selects A. With defaultCategoryId B it selects B. Each tab's items
 * are copied into a new ArrayList.
 */
fun toFeedItem(data: CmsComponentData): FeedItem = when (data) {
    is CmsBannerData -> Banner(data)
    is CmsBannerWithLargeCarouselData -> BannerWithLargeCarousel(data)
    is CmsBannerWithSmallCarouselData -> BannerWithSmallCarousel(data, Initial)
    is CmsBenefitListData -> BenefitList(data)
    is CmsEnableNotificationsBannerData -> EnableNotificationsBanner(data)
    is CmsHeaderComponentData -> Header(data)
    is CmsImageCarouselData -> ImageCarousel(data)
    is CmsLargeCarouselData -> LargeCarousel(data, Initial)
    is CmsLargeImageGridData -> LargeImageGrid(data)
    is CmsMainCategoriesPagerData -> {
        // Each tab's content is its list of category switches, tagged with the tab's category.
        val items = data.tabs.map { tab ->
            CategoryItem(tab.categoryId, MainCategorySwitcherList(CmsMainCategorySwitcherListData(null, ArrayList(tab.items))))
        }
        // Falls back to the first tab when none is selected. Throws when there is neither a
        // selection nor any tab.
        val selectedCategoryId = data.defaultCategoryId
            ?: data.tabs.firstOrNull()?.categoryId
            ?: throw IllegalStateException("CmsMainCategoriesPager data cannot be empty")
        // The pager item keeps the original data alongside the per-tab items built from it. When
        // defaultCategoryId is set, the selected id is not checked against the tabs.
        CmsMainCategoriesPagerItem(data, items, selectedCategoryId)
    }
    is CmsMainCategorySwitcherListData -> MainCategorySwitcherList(data)
    is CmsMarketingBarData -> MarketingBar(data)
    is CmsMenuListData -> MenuList(data)
    is CmsMessageIconBannerData -> MessageIconBanner(data)
    is CmsSmallCarouselData -> SmallCarousel(data, Initial)
    is CmsSmallImageGridData -> SmallImageGrid(data)
    is CmsSocialMediaComponentData -> SocialMediaComponent(data)
    else -> throw IllegalArgumentException("Not a page component: $data")
}
