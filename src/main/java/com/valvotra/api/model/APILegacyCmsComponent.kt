/*
 * Gives each legacy CMS component payload its own typed case, so a `when` over the sealed class
 * can cover every kind without an else branch. Every case except UnknownType holds its payload in
 * `value`.
 */
package com.valvotra.api.model

sealed class APILegacyCmsComponent {
    /**
     * A single shared object with no payload, so matching uses `is` or equality and it carries
     * nothing to read.
     */
    object UnknownType : APILegacyCmsComponent()
    /**
     * Data classes compare by their wrapped value, so two wrappers of equal payloads are equal.
     */
    data class CarouselLarge(val value: APILegacyCmsLargeCarousel) : APILegacyCmsComponent()
    data class Category(val value: APILegacyCmsCategoryComponent) : APILegacyCmsComponent()
    data class Categories(val value: APILegacyCmsCategoriesComponent) : APILegacyCmsComponent()
    data class Text(val value: APILegacyCmsTextComponent) : APILegacyCmsComponent()
    data class BoxPhotos(val value: APILegacyCmsBoxPhotos) : APILegacyCmsComponent()
    data class BoxPhoto(val value: APILegacyCmsBoxPhoto) : APILegacyCmsComponent()
    data class BoxBenefits(val value: APILegacyCmsBoxBenefits) : APILegacyCmsComponent()
    data class BoxBenefit(val value: APILegacyCmsBoxBenefit) : APILegacyCmsComponent()
    data class HeaderMarketingBar(val value: APILegacyCmsHeaderMarketingBar) : APILegacyCmsComponent()
    data class MainBannerPromoCarousel(val value: APILegacyCmsMainBannerPromoCarousel) : APILegacyCmsComponent()
    data class ProductsBannerPhotoLargeCarousel(val value: APILegacyCmsProductsBannerPhotoLargeCarousel)
        : APILegacyCmsComponent()
    data class ProductsBannerPhotoSmallCarousel(val value: APILegacyCmsProductsBannerPhotoSmallCarousel)
        : APILegacyCmsComponent()
}
