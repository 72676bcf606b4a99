/*
 * Pairs an optional banner with an optional small carousel under one header; isVisible takes its
 * countdown from that header, not from the banner.
 */
package app.cms2

data class CmsBannerWithSmallCarouselData(
  val headerComponent: CmsHeaderComponentData?,
  val banner: CmsBannerData?,
  val smallCarousel: CmsSmallCarouselData?,
  val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent
}
