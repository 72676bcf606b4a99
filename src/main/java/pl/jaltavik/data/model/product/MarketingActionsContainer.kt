/*
 * Nested maps of locale to key to item; the mapper ignores the inner keys and uses only the items.
 */
package pl.jaltavik.data.model.product


data class MarketingActionsContainer(val value: Map<String, Map<String, MarketingActionItem>>? = emptyMap())
