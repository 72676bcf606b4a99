/*
 * Holds the type-name strings that the component classes here return as name, keeping each
 * spelling in one place.
 */
package pl.jaltavik.data.model.cms.components

object CmsComponentType {
    /**
     * The string says HeaderMarketingBar, not Banner, so search code and data by the string rather
     * than the constant name.
     */
    const val AppCmsHeaderMarketingBanner = "CmsAppEobHeaderMarketingBar"

    const val AppEobBoxBenefits = "CmsAppEobBoxBenefits"
    const val AppEobBoxPhotos = "CmsAppEobBoxPhotos"
    const val AppEobCarouselList = "CmsAppEobCarouselList"
    const val AppEobCarouselLarge = "CmsAppEobCarouselLarge"
    const val AppEobCategories = "CmsAppEobCategories"

    const val AppEobLoyaltyBanner = "CmsAppEobLoyaltyBanner"

    const val AppEobMainBannerPromoCarousel = "CmsAppEobMainBannerPromoCarousel"
    const val AppEobProductsBannerPhotoLargeCarousel = "CmsAppEobProductsBannerPhotoLargeCarousel"
    const val AppEobProductsBannerPhotoTwoColumns = "CmsAppEobProductsBannerPhotoTwoColumns"
    const val AppEobProductsBannerPhotoSmallCarousel = "CmsAppEobProductsBannerPhotoSmallCarousel"
    /**
     * The constant name carries an extra AppCms prefix, but its value keeps the usual CmsAppEob
     * pattern.
     */
    const val AppCmsAppEobSmallBanner = "CmsAppEobSmallBanner"
}
