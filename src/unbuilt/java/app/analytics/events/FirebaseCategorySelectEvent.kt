package app.analytics.events

import analytics.event.GenericCategorySelectEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Category tap, sent as "select_content" with content_type fixed to "category". categoryID may be
 * null.
 */
internal data class FirebaseCategorySelectEvent(
    private val categoryID: String?,
    private val categoriesCount: Int,
    private val deeplink: String,
    private val contentType: String = "category",
) : AnalyticsEvent {

    /**
     * contentType is not taken from the generic event, so it always stays "category" on this path.
     */
    constructor(event: GenericCategorySelectEvent) : this(
        event.categoryID,
        event.categoriesCount,
        event.deeplink,
    )

    override val eventName: String
        get() = "select_content"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("category_id", categoryID),
            CmsResponseMapper.intParam(categoriesCount, "categories_count"),
            CmsResponseMapper.stringParam("deeplink", deeplink),
            CmsResponseMapper.stringParam("content_type", contentType)
        ).toMap()
}
