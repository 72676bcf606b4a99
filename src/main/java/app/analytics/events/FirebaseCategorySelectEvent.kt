/*
 * Converts a GenericCategorySelectEvent into a "select_content" event carrying the category id,
 * category count and deeplink. These are packed into a fresh map whenever params is read.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.intParam
import analytics.event.GenericCategorySelectEvent
import app.json2.FirebaseEvent

internal data class FirebaseCategorySelectEvent(
    private val categoryID: String?,
    private val categoriesCount: Int,
    private val deeplink: String,
    private val contentType: String = "category",
) : FirebaseEvent {

    /**
     * contentType is not forwarded here, so events built from a GenericCategorySelectEvent always
     * send content_type "category".
     */
    constructor(event: GenericCategorySelectEvent) : this(
        event.categoryID,
        event.categoriesCount,
        event.deeplink,
    )

    override val eventName: String
        get() = "select_content"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("category_id", categoryID),
            categoriesCount.intParam("categories_count"),
            stringParam("deeplink", deeplink),
            stringParam("content_type", contentType)
        ).toMap()
}
