package app.cms2

import app.address.Deeplink
import app.pricing.ProductId

/**
 * Carousel CMS component; its visibility comes from the header counter and the visible rules
 * inherited from CmsComponent.
 */
data class CmsSmallCarouselData(
  override val position: Int,
  override val listName: String,
  override val headerComponent: CmsHeaderComponentData?,
  override val deeplink: Deeplink,
  override val disableShowMore: Boolean?,
  override val maxItemsCount: Int?,
  override val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
  override val contextProductId: ProductId?,
) : CmsComponentData(), CmsComponent, List {

  /**
   * Null when there is no header, which CmsComponent.isVisible treats as active.
   */
  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent

  /**
   * Secondary constructor fixes listName to "CmsAppSmallCarouselV2" and leaves contextProductId
   * null, so callers without a product context get the default list name.
   */
  constructor(
    position: Int,
    headerComponent: CmsHeaderComponentData?,
    deeplink: Deeplink,
    disableShowMore: Boolean?,
    maxItemsCount: Int?,
    analyticsTag: String?,
    visibleRules: CmsVisibleRules? = null,
  ) : this(
    position = position,
    listName = "CmsAppSmallCarouselV2",
    headerComponent = headerComponent,
    deeplink = deeplink,
    disableShowMore = disableShowMore,
    maxItemsCount = maxItemsCount,
    analyticsTag = analyticsTag,
    visibleRules = visibleRules,
    contextProductId = null,
  )
}
