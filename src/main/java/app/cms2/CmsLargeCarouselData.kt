/*
 * Large CMS carousel settings, exposed through ListItem accessors that return the stored fields.
 */
package app.cms2

import app.address.Deeplink
import app.pricing.ProductId

data class CmsLargeCarouselData(
    private val position: Int,
    private val listName: String = "CmsAppLargeCarouselV2",
    private val headerComponent: CmsHeaderComponentData?,
    private val deeplink: Deeplink,
    private val disableShowMore: Boolean?,
    private val maxItemsCount: Int?,
    private val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules? = null,
    private val contextProductId: ProductId? = null,
) : BaseModel2(), CmsComponent, ListItem {

    /**
     * The ListItem accessors map to fields with other names: title to analyticsTag, badge count to
     * maxItemsCount, filter to deeplink, settings to contextProductId and enabled to
     * disableShowMore.
     */
    override fun getTitle(): String? = analyticsTag

    override fun getBadgeCount(): Int? = maxItemsCount

    override fun getFilter() = deeplink

    override fun getSettings() = contextProductId

    override fun isEnabled() = disableShowMore

    override fun getContent() = headerComponent

    override val counter get() = headerComponent?.counter

    override fun getPosition() = position

    override fun getSubtitle() = listName

}
