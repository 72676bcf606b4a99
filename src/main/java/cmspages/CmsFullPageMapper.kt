package cmspages

import app.cms2.CmsPageLayoutData
import category.CategoryId
import com.valvotra.api.model.APICmsComponent
import com.valvotra.api.model.APICmsPageComponent
import com.valvotra.api.model.APICmsPageResponse
import mapping.toMainCategories

/**
 * Maps a full CMS page reply (the home and CMS pages) to the layout the screens render: each
 * component as on a simple page, at its index among the page's items, and the main-category
 * pager with its tabs (opening at [defaultCategoryId], if given). Components of an unknown type are
 * left out.
 */
internal fun APICmsPageResponse.toPageLayout(defaultCategoryId: CategoryId? = null): CmsPageLayoutData =
    CmsPageLayoutData(
        items.mapIndexedNotNull { position, component ->
            when (component) {
                is APICmsPageComponent.MainCategoriesPager -> toMainCategories(component.value, defaultCategoryId)
                else -> component.toSimpleComponent()?.toComponentData(position)
            }
        },
    )

private fun APICmsPageComponent.toSimpleComponent(): APICmsComponent? = when (this) {
    is APICmsPageComponent.Header -> APICmsComponent.Header(value)
    is APICmsPageComponent.Banner -> APICmsComponent.Banner(value)
    is APICmsPageComponent.CarouselLarge -> APICmsComponent.CarouselLarge(value)
    is APICmsPageComponent.CarouselSmall -> APICmsComponent.CarouselSmall(value)
    is APICmsPageComponent.ImageCarousel -> APICmsComponent.ImageCarousel(value)
    is APICmsPageComponent.BannerWithSmallCarousel -> APICmsComponent.BannerWithSmallCarousel(value)
    is APICmsPageComponent.BannerWithLargeCarousel -> APICmsComponent.BannerWithLargeCarousel(value)
    is APICmsPageComponent.LargeImageGrid -> APICmsComponent.LargeImageGrid(value)
    is APICmsPageComponent.SmallImageGrid -> APICmsComponent.SmallImageGrid(value)
    is APICmsPageComponent.MainCategorySwitcherList -> APICmsComponent.MainCategorySwitcherList(value)
    is APICmsPageComponent.MenuList -> APICmsComponent.MenuList(value)
    is APICmsPageComponent.MessageIconBanner -> APICmsComponent.MessageIconBanner(value)
    is APICmsPageComponent.BenefitList -> APICmsComponent.BenefitList(value)
    is APICmsPageComponent.SocialMedia -> APICmsComponent.SocialMedia(value)
    is APICmsPageComponent.MarketingBar -> APICmsComponent.MarketingBar(value)
    is APICmsPageComponent.EnableNotificationsBanner -> APICmsComponent.EnableNotificationsBanner(value)
    is APICmsPageComponent.MainCategoriesPager, APICmsPageComponent.UnknownType -> null
}
