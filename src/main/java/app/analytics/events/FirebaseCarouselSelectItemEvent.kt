/*
 * Turns a generic carousel item selection into a Firebase "select_item" event. The secondary
 * constructor takes the event's single item, wraps it in a one-element FirebaseSimpleProduct list
 * and renames marketingAction to creativeName. params sends campaign data, the position, the item
 * list and the list name. hashCode and toString are written by hand so that they also account for
 * the container name, which always passes null.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.intParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericCarouselSelectItemEvent
import app.json2.FirebaseEvent

data class FirebaseCarouselSelectItemEvent(
    private val campaignID: String?,
    private val campaignHash: String?,
    private val position: Int,
    private val creativeName: String?,
    private val items: List<FirebaseSimpleProduct>,
    private val listName: String,
) : FirebaseEvent {

    constructor(event: GenericCarouselSelectItemEvent) : this(
        campaignID = event.campaignID,
        campaignHash = event.campaignHash,
        position = event.position,
        creativeName = event.marketingAction,
        items = listOf(FirebaseSimpleProduct(event.item)),
        listName = event.listName
    )

    /**
     * This is set in the class body, so it is not part of the generated equals or copy.
     */
    override val eventName: String = "select_item"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("campaign_id", campaignID),
            stringParam("campaign_hash", campaignHash),
            position.intParam("position"),
            stringParam("creative_name", creativeName),
            stringParam("container_name", null),
            listParam("items", items),
            stringParam("item_list_name", listName)
        ).toMap()

    /**
     * For example, with a null campaignID, a null campaignHash and position 3, result is 0, then
     * 0, then 3, and then 93 plus the hash of creativeName. Equal instances still get equal
     * hashes, because every input is a constructor property that equals compares.
     */
    override fun hashCode(): Int {
        var result = campaignID?.hashCode() ?: 0
        result = result * 31 + (campaignHash?.hashCode() ?: 0)
        result = result * 31 + position
        result = result * 31 + (creativeName?.hashCode() ?: 0)
        // the container name is always null and only adds another factor of 31
        result = result * 961 + items.hashCode()
        return result * 31 + listName.hashCode()
    }

    /**
     * creativeName is printed under the label marketingAction, which is the name of the field it
     * is copied from in the secondary constructor.
     */
    override fun toString(): String {
        return "FirebaseCarouselSelectItemEvent(campaignID=$campaignID, campaignHash=$campaignHash, " +
                "position=$position, marketingAction=$creativeName, containerName=null, " +
                "items=$items, listName=$listName)"
    }
}
