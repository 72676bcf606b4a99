/*
 * A small carousel whose private fields are read through the ListItem getters under generic names.
 * The secondary constructor sets listName to a fixed text and contextProductId to null, and leaves
 * visibleRules optional.
 */
package app.cms2

import app.address.Deeplink
import app.pricing.ProductId

data class CmsSmallCarouselData(
  private val position: Int,
  private val listName: String,
  private val headerComponent: CmsHeaderComponentData?,
  private val deeplink: Deeplink,
  private val disableShowMore: Boolean?,
  private val maxItemsCount: Int?,
  private val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
  private val contextProductId: ProductId?,
) : CmsComponentData(), CmsComponent, ListItem {

  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent

  /**
   * Each getter returns one private property under another name: getSubtitle gives listName,
   * getContent the header, getFilter the deeplink, isEnabled disableShowMore, getBadgeCount
   * maxItemsCount, getTitle analyticsTag and getSettings contextProductId. Callers have only these
   * getters, because the properties are private.
   */
  override fun getPosition() = position

  override fun getSubtitle() = listName

  override fun getContent() = headerComponent

  override fun getFilter() = deeplink

  override fun isEnabled() = disableShowMore

  override fun getBadgeCount() = maxItemsCount

  override fun getTitle() = analyticsTag

  override fun getSettings() = contextProductId

  /**
   * Calls that leave out listName and contextProductId use this constructor. Generated equals and
   * copy still cover every primary-constructor field, including the fixed listName.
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
