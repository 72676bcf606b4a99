package app.cms.lists

/**
 * The CMS list a carousel item is reported under; its list name is the component's name, as the
 * other CMS carousels report theirs ("CmsAppImageCarouselV2", "CmsAppLargeCarouselV2").
 */
enum class CarouselListInfo(val listName: String) {
    CmsAppBannerV2("CmsAppBannerV2"),
}
