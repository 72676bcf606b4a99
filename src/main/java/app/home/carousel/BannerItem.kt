/*
 * Home carousel entry holding one banner state, printed as Banner(bannerType=...).
 */
package app.home.carousel

import app.club.banner.JalreNoViewState as BannerType

data class BannerItem(val bannerType: BannerType) : HomeCarouselItem {
    override fun toString(): String = "Banner(bannerType=$bannerType)"
}
