/*
 * Turns a generic search results event into a search JSON event. Each result becomes a simple
 * retail product and categories are kept as strings. The query, attribution token, offset and
 * entity are added as parameters.
 */
package retail.events

import analytics.event.GenericSearchResultsDisplayedEvent
import app.analytics.intParam
import app.analytics.listParam
import app.analytics.stringParam
import app.json2.JsonEvent
import app.product.GenericSimpleProduct
import retail.products.RetailSimpleProduct

internal data class RetailSearchResultsDisplayedEvent(
	val items: ArrayList<RetailSimpleProduct>,
	val searchQuery: String,
	val pageCategories: ArrayList<String>,
	val attributionToken: String,
	val searchEngineOffset: Int?,
	val entity: String?,
) : JsonEvent {
	constructor(event: GenericSearchResultsDisplayedEvent) : this(
		items = ArrayList(event.items.map { RetailSimpleProduct(it as GenericSimpleProduct) }),
		searchQuery = event.searchQuery,
		pageCategories = ArrayList(event.pageCategories.map { it as String }),
		attributionToken = event.attributionToken,
		searchEngineOffset = event.searchEngineOffset,
		entity = event.entity
	)

	override val eventName = "search"

	override val payload: Map<String, Any>
		get() = listOfNotNull(
			listParam("productDetails", items),
			stringParam("searchQuery", searchQuery),
			listParam("pageCategories", pageCategories),
			stringParam("attributionToken", attributionToken),
			searchEngineOffset.intParam("offset"),
			stringParam("entity", entity)
		).toMap()
}
