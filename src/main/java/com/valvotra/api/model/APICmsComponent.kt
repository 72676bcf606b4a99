/*
 * Models a CMS component as a closed set of cases, each wrapping one payload model in a field
 * named value, plus one case without a payload. Because the class is sealed, a when expression
 * over it can be exhaustive without an else branch, so adding a case makes every such when handle
 * it.
 */
package com.valvotra.api.model

/**
 * Sealed class, representing a CMS component
 */
sealed class APICmsComponent {
    /**
     * As data classes, the cases compare, hash and print by their wrapped payload, so two Banner
     * values with equal payloads are equal.
     */
    data class Banner(val value: APICmsBanner) : APICmsComponent()
    data class BannerWithSmallCarousel(val value: APICmsBannerWithSmallCarousel) : APICmsComponent()
    data class BannerWithLargeCarousel(val value: APICmsBannerWithLargeCarousel) : APICmsComponent()
    data class CarouselLarge(val value: APICmsLargeCarousel) : APICmsComponent()
    data class CarouselSmall(val value: APICmsSmallCarousel) : APICmsComponent()
    data class Header(val value: APICmsHeaderComponent) : APICmsComponent()
    data class ImageCarousel(val value: APICmsImageCarousel) : APICmsComponent()
    data class MarketingBar(val value: APICmsMarketingBar) : APICmsComponent()
    data class MenuList(val value: APICmsMenuList) : APICmsComponent()
    data class MessageIconBanner(val value: APICmsMessageIconBanner) : APICmsComponent()
    data class MainCategorySwitcherList(val value: APICmsMainCategorySwitcherList) :
        APICmsComponent()

    data class LargeImageGrid(val value: APICmsLargeImageGrid) : APICmsComponent()
    data class SmallImageGrid(val value: APICmsSmallImageGrid) : APICmsComponent()
    data class EnableNotificationsBanner(
        val value: APICmsEnableNotificationsBanner,
    ) : APICmsComponent()

    data class BenefitList(val value: APICmsBenefitList) : APICmsComponent()
    data class SocialMedia(val value: APICmsSocialMediaComponent) : APICmsComponent()
    /**
     * As an object, this case has one shared instance and no payload, so it is matched by identity
     * rather than by the contents of a value.
     */
    object UnknownType : APICmsComponent()
}
