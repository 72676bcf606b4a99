/*
 * Turns a generic listing item selection into a Firebase "select_item" event with a one-element
 * item list, the position and the event source. The secondary constructor always sets the list
 * name to "listing". hashCode and toString are written by hand to also account for the creative
 * name, which is always sent as null.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.intParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericListingSelectItemEvent
import app.json2.FirebaseEvent

data class FirebaseListingSelectItemEvent(
    private val eventSource: String?,
    private val position: Int,
    private val items: List<FirebaseSimpleProduct>,
    private val listName: String,
) : FirebaseEvent {

    constructor(event: GenericListingSelectItemEvent) : this(
        eventSource = event.source,
        position = event.position,
        items = listOf(FirebaseSimpleProduct(event.item)),
        listName = "listing",
    )

    override val eventName: String = "select_item"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("event_source", eventSource),
            position.intParam("position"),
            stringParam("creative_name", null),
            listParam("items", items),
            stringParam("item_list_name", listName)
        ).toMap()

    /**
     * For example, with a null eventSource and position 2, result becomes (0 * 31 + 2) * 961 =
     * 1922. After that come (1922 + items hash) * 31 and then the listName hash.
     */
    override fun hashCode(): Int {
        var result = eventSource?.hashCode() ?: 0
        // the marketing action is always null and only adds another factor of 31
        result = (result * 31 + position) * 961
        result = (result + items.hashCode()) * 31
        return result + listName.hashCode()
    }

    override fun toString(): String {
        return "FirebaseListingSelectItemEvent(source=$eventSource, position=$position, " +
                "marketingAction=null, items=$items, listName=$listName)"
    }
}
