/*
 * Reports a size-selection step as mod_choose_size, carrying the total and available size counts,
 * their id strings and the event source, all copied from the generic event at construction. params
 * is rebuilt on every read. The two counts go through the intParam extension and the rest through
 * stringParam, and listOfNotNull drops any null result. equals, hashCode and toString cover the
 * same five fields.
 */
package appsflyer

import app.analytics.stringParam
import app.analytics.intParam
import analytics.event.GenericChooseSizeEvent
import tracking.AppsFlyerEvent

class ChooseSizeEvent(event: GenericChooseSizeEvent) : AppsFlyerEvent {
    private val sizesTotalCount = event.sizesTotalCount
    private val sizesTotalIds = event.sizesTotalIDs
    private val sizesAvailableCount = event.sizesAvailableCount
    private val sizesAvailableIds = event.sizesAvailableIDs
    private val source = event.source

    /**
     * Declared as a getter, so the name is produced on each access rather than stored in a field;
     * the value never changes.
     */
    override val eventName get() = "mod_choose_size"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            sizesTotalCount.intParam("sizes_total_count"),
            stringParam("sizes_total_id", sizesTotalIds),
            sizesAvailableCount.intParam("sizes_available_count"),
            stringParam("sizes_available_id", sizesAvailableIds),
            stringParam("event_source", source)
        ).toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseSizeEvent) return false

        if (sizesTotalCount != other.sizesTotalCount) return false
        if (sizesTotalIds != other.sizesTotalIds) return false
        if (sizesAvailableCount != other.sizesAvailableCount) return false
        if (sizesAvailableIds != other.sizesAvailableIds) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Folds the five fields in declaration order with a multiplier of 31, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = sizesTotalCount.hashCode()
        result = 31 * result + sizesTotalIds.hashCode()
        result = 31 * result + sizesAvailableCount.hashCode()
        result = 31 * result + sizesAvailableIds.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerChooseSizeEvent(" +
                "sizesTotalCount=$sizesTotalCount, " +
                "sizesTotalIDs=$sizesTotalIds, " +
                "sizesAvailableCount=$sizesAvailableCount, " +
                "sizesAvailableIDs=$sizesAvailableIds, " +
                "source=$source" +
                ")"
    }
}
