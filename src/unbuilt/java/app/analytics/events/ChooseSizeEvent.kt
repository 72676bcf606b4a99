package app.analytics.events

import analytics.event.GenericChooseSizeEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Copies size counts, id strings and source from GenericChooseSizeEvent; only sizesAvailableIDs
 * may be null.
 */
data class ChooseSizeEvent private constructor(
    val sizesTotalCount: Int,
    val sizesTotalIDs: String,
    val sizesAvailableCount: Int,
    val sizesAvailableIDs: String?,
    val source: String
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericChooseSizeEvent) : this(
        firebaseEvent.sizesTotalCount,
        firebaseEvent.sizesTotalIds,
        firebaseEvent.sizesAvailableCount,
        firebaseEvent.sizesAvailableIds,
        firebaseEvent.source
    )

    override fun name(): String = "choose_size"

    /**
     * Keys are singular ("sizes_total_id", "sizes_available_id") though the properties say IDs,
     * and source is sent as "event_source". A null available-id string is left out, while both
     * counts are always passed to intParam.
     */
    override fun params(): Map<String, Any> {
        return listOfNotNull(
            CmsResponseMapper.intParam(sizesTotalCount, "sizes_total_count"),
            CmsResponseMapper.stringParam("sizes_total_id", sizesTotalIDs),
            CmsResponseMapper.intParam(sizesAvailableCount, "sizes_available_count"),
            CmsResponseMapper.stringParam("sizes_available_id", sizesAvailableIDs),
            CmsResponseMapper.stringParam("event_source", source)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseChooseSizeEvent(sizesTotalCount=$sizesTotalCount, sizesTotalIDs=$sizesTotalIDs, " +
            "sizesAvailableCount=$sizesAvailableCount, sizesAvailableIDs=$sizesAvailableIDs, source=$source)"
}
