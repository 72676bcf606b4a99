package retail.events

import analytics.event.GenericSearchResultsDisplayedEvent
import app.collections.intPair
import app.collections.listPair
import app.collections.stringPair
import app.json2.JsonEvent
import retail.products.RetailSimpleProduct

/**
 * attributionToken is non-null here, while searchEngineOffset and entity are optional.
 */
internal data class RetailSearchResultsDisplayedEvent(
	val items: ArrayList<RetailSimpleProduct>,
	val searchQuery: String,
	val pageCategories: ArrayList<String>,
	val attributionToken: String,
	val searchEngineOffset: Int?,
	val entity: String?,
) : JsonEvent {
	constructor(event: GenericSearchResultsDisplayedEvent) : this(
		items = ArrayList(event.items.map { RetailSimpleProduct(it) }),
		searchQuery = event.searchQuery,
		pageCategories = ArrayList(event.pageCategories.map { it }),
		attributionToken = event.attributionToken,
		searchEngineOffset = event.searchEngineOffset,
		entity = event.entity
	)

	override val eventName = "search"

	/**
	 * searchEngineOffset is sent under the key offset; listOfNotNull drops pairs a helper returns
	 * as null.
	 */
	override val payload: Map<String, Any>
		get() = listOfNotNull(
			listPair("productDetails", items),
			stringPair("searchQuery", searchQuery),
			listPair("pageCategories", pageCategories),
			stringPair("attributionToken", attributionToken),
			intPair(searchEngineOffset, "offset"),
			stringPair("entity", entity)
		).toMap()
}
