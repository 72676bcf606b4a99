/*
 * Pairs an optional banner with an optional large carousel under one header; isVisible takes its
 * countdown from that header, not from the banner.
 */
package app.cms2

data class CmsBannerWithLargeCarouselData(
  val headerComponent: CmsHeaderComponentData?,
  val banner: CmsBannerData?,
  val largeCarousel: CmsLargeCarouselData?,
  val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent
}
