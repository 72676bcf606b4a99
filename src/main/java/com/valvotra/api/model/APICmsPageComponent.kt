/*
 * Wraps each kind of CMS page component in its own subtype of one sealed type, so that components
 * of different kinds can sit in one typed list. Each data subtype holds that component's model in
 * a single value. UnknownType holds nothing.
 */
package com.valvotra.api.model

/**
 * A when over this sealed class can cover every subtype without an else branch. Adding a subtype
 * breaks any such exhaustive when until it handles the new case.
 */
sealed class APICmsPageComponent {
    /**
     * As data classes, two wrappers of the same subtype are equal exactly when their wrapped
     * values are equal.
     */
    data class Header(val value: APICmsHeaderComponent) : APICmsPageComponent()
    data class Banner(val value: APICmsBanner) : APICmsPageComponent()
    data class CarouselLarge(val value: APICmsLargeCarousel) : APICmsPageComponent()
    data class CarouselSmall(val value: APICmsSmallCarousel) : APICmsPageComponent()
    data class ImageCarousel(val value: APICmsImageCarousel) : APICmsPageComponent()
    data class BannerWithSmallCarousel(val value: APICmsBannerWithSmallCarousel) : APICmsPageComponent()
    data class BannerWithLargeCarousel(val value: APICmsBannerWithLargeCarousel) : APICmsPageComponent()
    data class LargeImageGrid(val value: APICmsLargeImageGrid) : APICmsPageComponent()
    data class SmallImageGrid(val value: APICmsSmallImageGrid) : APICmsPageComponent()
    data class MainCategoriesPager(val value: APICmsMainCategoriesPager) : APICmsPageComponent()
    data class MainCategorySwitcherList(val value: APICmsMainCategorySwitcherList) : APICmsPageComponent()
    data class MenuList(val value: APICmsMenuList) : APICmsPageComponent()
    data class MessageIconBanner(val value: APICmsMessageIconBanner) : APICmsPageComponent()
    data class BenefitList(val value: APICmsBenefitList) : APICmsPageComponent()
    data class SocialMedia(val value: APICmsSocialMediaComponent) : APICmsPageComponent()
    data class MarketingBar(val value: APICmsMarketingBar) : APICmsPageComponent()
    data class EnableNotificationsBanner(val value: APICmsEnableNotificationsBanner) : APICmsPageComponent()
    /**
     * As an object, UnknownType is one shared instance and keeps no component data.
     */
    object UnknownType : APICmsPageComponent()
}
